/*
 * Serializable Gson model pairing an API action with success_state and failure_state strings;
 * every field defaults to null, and the class is open so other configs can inherit these fields.
 */
package com.zomato.android.zcommons.data.apiaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiActionData
import java.io.Serializable

open class ApiActionDataWithState(
    @Expose @SerializedName("api") val apiData: ApiActionData? = null,
    @Expose @SerializedName("success_state") val successState: String? = null,
    @Expose @SerializedName("failure_state") val failureState: String? = null
) : Serializable
