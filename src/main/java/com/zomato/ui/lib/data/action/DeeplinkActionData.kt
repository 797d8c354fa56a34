/*
 * Describes a deeplink action whose url, postback_params and post_body are read from JSON by Gson.
 * It also has two mutable fields with no @Expose, which a Gson built to require that annotation
 * skips.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class DeeplinkActionData(
    @SerializedName("url")
    @Expose
    val url: String?,
    @SerializedName("postback_params")
    @Expose
    val postbackParams: String?,
    @SerializedName("post_body")
    @Expose
    val postBodyParams: String?,
    var requestCode: Int?,
    var transitionStyle: Int? = null
) : ActionData {
    /**
     * A null transitionStyle differs from TRANSITION_STYLE_DEFAULT (0). TRANSITION_STYLE is a key
     * string, not a style value.
     */
    companion object {
        const val TRANSITION_STYLE = "transition_style"
        const val TRANSITION_STYLE_DEFAULT = 0
        const val TRANSITION_STYLE_VERTICAL = 1
    }
}
