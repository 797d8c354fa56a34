/*
 * Gson-mapped, Serializable holder for an optional API call read from the "api" key, which is null
 * by default.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class LoadMoreConfig(
    @Expose @SerializedName("api") val api: ApiCallActionData? = null
): Serializable
