/*
 * Describes the body of a chat submission as a Gson-mapped, Java-serializable data class: message
 * text, uploaded files, the question being answered, a bot answer blueprint and item selections,
 * with JSON keys equal to the property names.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaSubmitRequest(
    @SerializedName("files")
    @Expose
    val files: List<CompleteUploadedFile>?,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("conversationId")
    @Expose
    val conversationId: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("questionMessage")
    @Expose
    val questionMessage: ZiaSubmitQuestionMessage,
    @SerializedName("messageId")
    @Expose
    val messageId: String,

    @SerializedName("botAnswerBluePrint")
    @Expose
    val botAnswerBluePrint: BotAnswerBluePrint?,

    @SerializedName("itemSelectionV2Input")
    @Expose
    val itemSelectionV2Input : List<OptionsItemSelectionV2>?
) : Serializable {
    /**
     * Two values defined for the non-null type field; nothing in this class checks that type holds
     * one of them.
     */
    companion object {
        const val TYPE_TEXT = "text_message"
        const val TYPE_MEDIA = "media"
    }
}
