/*
 * Action payload for a search refresh with an optional post body, postback params and page type.
 * Each is null by default, and the class is Serializable as well as ActionData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class SearchRefreshData(
        @SerializedName("post_body")
        @Expose
        val postBody: String? = null,
        @SerializedName("postback_params")
        @Expose
        val postbackParams: String? = null,
        @SerializedName("page_type")
        @Expose
        val pageType: String? = null
) : Serializable , ActionData
