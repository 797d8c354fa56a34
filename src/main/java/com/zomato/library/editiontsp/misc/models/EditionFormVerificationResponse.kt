/*
 * Holds the server's reply to a form verification: status and message, an optional next action and
 * optional web view data.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Because it implements Serializable, Java serialization of this object needs ActionItemData and
 * EditionWebViewData to be serializable too.
 */
data class EditionFormVerificationResponse(
    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("next_action")
    @Expose
    val nextActionItem: ActionItemData?,

    @SerializedName("webview")
    @Expose
    val webViewData: EditionWebViewData?

) : Serializable
