/*
 * Action payload with replacement search text and a post body. Neither has a default, so code that
 * builds it must pass both.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class ReplaceSearchTextData(
    @SerializedName("text")
    @Expose
    val text: String?,
    @SerializedName("post_body")
    @Expose
    val postBody: String?
) : ActionData
