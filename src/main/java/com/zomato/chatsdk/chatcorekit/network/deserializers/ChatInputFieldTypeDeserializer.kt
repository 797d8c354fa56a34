/*
 * Builds a BaseChatInputField from JSON. The shared fields (question id, title, error, mandatory
 * error and help texts, and the optional flag) are read directly, and only "content" depends on
 * the "type" string. "text", "date-range" and "media" each pick their content token. Any other
 * type is reported as UNSUPPORTED_INPUT_FIELD_TYPE and leaves content null, while the shared
 * fields are still filled.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.BaseChatInputField
import com.zomato.chatsdk.chatcorekit.utils.fromJsonElement
import com.zomato.chatsdk.chatcorekit.utils.getFromJsonKey
import com.zomato.ui.atomiclib.data.text.TextData
import java.lang.reflect.Type

class ChatInputFieldTypeDeserializer : JsonDeserializer<BaseChatInputField> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseChatInputField {
        val jsonObject = json?.asJsonObject
        val type: String? = jsonObject.getFromJsonKey("type", String::class.java)
        val questionId: String? = jsonObject.getFromJsonKey("question_id", String::class.java)
        val title: TextData? = jsonObject.getFromJsonKey("title", TextData::class.java)
        val errorText: TextData? = jsonObject.getFromJsonKey("error_text", TextData::class.java)
        val mandatoryErrorText: TextData? = jsonObject.getFromJsonKey("mandatory_error_text", TextData::class.java)
        val helpText: TextData? = jsonObject.getFromJsonKey("help_text", TextData::class.java)
        // Kept as Boolean? and passed through without a default, so an absent key is not turned
        // into false here.
        val isOptional: Boolean? = jsonObject.getFromJsonKey("is_optional", Boolean::class.java)
        val contentJson = jsonObject?.get("content")
        val contentType: Type? = when(type) {
            "text" -> ChatInputTextDataTypeToken().type
            "date-range" -> ChatInputDateRangePickerDataTypeToken().type
            "media" -> ChatInputAttachmentDataTypeToken().type
            else -> {
                ChatEventTracker.TRACKER.trackNamedEvent("UNSUPPORTED_INPUT_FIELD_TYPE", mapOf(
                    "type" to type.toString()
                ))
                null
            }
        }
        // With an unsupported type the content JSON is never parsed, so malformed content under an
        // unknown type does not cause a failure here.
        val content: Any? = contentType?.let { contentJson.fromJsonElement(it) }
        return BaseChatInputField(type, questionId, title, errorText, mandatoryErrorText, helpText,
            isOptional, content)
    }
}
