/*
 * Describes a message the chat expects from the user, by type and status, with optional content
 * for text input or media upload.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpectedMessage(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("textContent")
    @Expose
    val textContent: TextInputActionContent?,
    @SerializedName("mediaContent")
    @Expose
    val mediaContent: FileUploadActionContent?
) : Serializable {
    /**
     * Known type strings; nothing in the class enforces them, so any value from JSON is kept as
     * is.
     */
    companion object {
        const val TYPE_TEXT_MESSAGE = "text_message"
        const val TYPE_MEDIA = "media"
    }
}
