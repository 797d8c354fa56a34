/*
 * Holds optional post_body and postback_params strings for a refresh. Both default to null, and
 * the class is both Serializable and an ActionData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class GenericRefreshData(
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null
) : Serializable, ActionData
