/*
 * Describes one input field of a chat form, read through ChatInputFieldTypeDeserializer, which
 * @JsonAdapter makes Gson use for this class. The TYPE_ constants give the text, media and
 * date-range type values. Content is held as Any, so its shape has to be worked out from type.
 * touched is not tied to any JSON key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatInputFieldTypeDeserializer
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

@JsonAdapter(ChatInputFieldTypeDeserializer::class)
data class BaseChatInputField(
    @Expose
    @SerializedName(TYPE)
    val type: String?,

    @Expose
    @SerializedName(QUESTION_ID)
    val id: String?,

    @Expose
    @SerializedName(TITLE)
    val title: TextData?,

    @Expose
    @SerializedName(ERROR_TEXT)
    val errorText: TextData?,

    @Expose
    @SerializedName(MANDATORY_ERROR_TEXT)
    val mandatoryErrorText: TextData?,

    @Expose
    @SerializedName(HELP_TEXT)
    val helpText: TextData?,

    @Expose
    @SerializedName(IS_OPTIONAL)
    val isOptional: Boolean?,

    @Expose
    @SerializedName(CONTENT)
    val content: Any?

) : Serializable {
    /**
     * Declared outside the constructor, so it takes no part in equals, hashCode, copy or toString,
     * and it starts as false.
     */
    var touched: Boolean? = false

    companion object {
        const val TYPE = "type"
        const val QUESTION_ID = "question_id"
        const val TITLE = "title"
        const val ERROR_TEXT = "error_text"
        const val MANDATORY_ERROR_TEXT = "mandatory_error_text"
        const val HELP_TEXT = "help_text"
        const val IS_OPTIONAL = "is_optional"
        const val CONTENT = "content"

        const val TYPE_DATE_RANGE = "date-range"
        const val TYPE_MEDIA = "media"
        const val TYPE_TEXT = "text"
    }
}
