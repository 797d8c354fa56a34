/*
 * Decodes a chat message JSON object into MessageBody in two parts. The first is the bubble under
 * content.data, whose class is picked from contentType only when content.version is 1. The second
 * is a set of flat top-level fields read key by key. The bubble and version are wrapped in
 * MessageBodyContent before the other fields are read, and the unsupported-bubble check then
 * inspects that wrapper. Unknown version 1 content types fall back to UnSupportedBubbleType rather
 * than null, while any other version drops the bubble; both cases are reported to
 * ChatEventTracker.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.Events
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MessageBodyContent
import com.zomato.chatsdk.chatcorekit.network.response.MessageBubbleProperties
import com.zomato.chatsdk.chatcorekit.network.response.SenderInfo
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import com.zomato.chatsdk.chatcorekit.utils.fromJsonElement
import com.zomato.chatsdk.chatcorekit.utils.getFromJsonKey
import com.zomato.ui.atomiclib.data.AlertData
import java.lang.reflect.Type

class MessageBodyJsonDeserializer : JsonDeserializer<MessageBody> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MessageBody {
        val jsonObject: JsonObject? = json?.asJsonObject
        val contentType: String? = jsonObject.getFromJsonKey("contentType", String::class.java)
        val messageId: String? = jsonObject.getFromJsonKey("messageId", String::class.java)
        // Gson's asJsonObject throws if "content" is present but is a primitive, an array or JSON
        // null; a missing key just leaves contentJsonObject null.
        val contentJsonObject = jsonObject?.get("content")?.asJsonObject
        val version: Int? = contentJsonObject.getFromJsonKey("version", Int::class.java)
        val contentData = contentJsonObject?.get("data")
        // Only version 1 is understood. For example, version 2 or a missing version skips parsing
        // and tracks UNSUPPORTED_CHAT_MESSAGE_VERSION with version "2" or "null" along with the
        // content type.
        val abstractMessageBubbleTypeToken: Type? = if (version == 1) {
            // Unlike the other deserializers, this switch never yields null. An unmatched
            // contentType such as "poll" still gets a token, so the message carries a bubble
            // object that is tracked below as unsupported.
            when (contentType) {
                "text_message" -> TextMessageTypeToken().type
                "initial_message" -> InitialMessageTypeToken().type
                "video_message" -> VideoMessageDataTypeToken().type
                "image_message" -> ImageMessageDataTypeToken().type
                "pdf_message" -> DocumentMessageTypeToken().type
                "card" -> ZiaBotCardResponseTypeToken().type
                "bot_question" -> ZiaBotQuestionResponseTypeToken().type
                "location" -> LocationMessageTypeToken().type
                "system_message_text" -> SystemMessageTextTypeToken().type
                "user_system_message_text" -> SystemMessageTextTypeTokenAlt().type
                "user_resolve_message" -> SystemMessageTextTypeToken2().type
                "audio_message" -> AudioMessageTypeToken().type
                "user_assignment_message" -> UserAssignmentMessageTypeToken().type
                else -> UnSupportedBubbleTypeToken().type
            }
        } else {
            ChatEventTracker.TRACKER.trackNamedEvent("UNSUPPORTED_CHAT_MESSAGE_VERSION", mapOf(
                "version" to version.toString(), "type" to contentType.toString()
            ))
            null
        }
        val abstractMessageBubble: Any? = abstractMessageBubbleTypeToken?.let {
            contentData.fromJsonElement(it)
        }
        val messageBodyContent = MessageBodyContent(version, abstractMessageBubble)
        // These fields are read independently of the bubble, so a message with an unsupported
        // version still keeps its sender, timestamp, ids and status.
        val senderInfo: SenderInfo? = jsonObject.getFromJsonKey("senderInfo", SenderInfo::class.java)
        val timestamp: Long? = jsonObject.getFromJsonKey("timestamp", Long::class.java)
        val internalMessageId: String? = jsonObject.getFromJsonKey("internalMessageId", String::class.java)
        val events: Events? = jsonObject.getFromJsonKey("events", Events::class.java)
        // parentMessage is read as another MessageBody, so a reply nests a full message of the
        // same shape.
        val parentMessage: MessageBody? = jsonObject.getFromJsonKey("parentMessage", MessageBody::class.java)
        val isReadByAll: Boolean? = jsonObject.getFromJsonKey("isReadByAll", Boolean::class.java)
        val view: MessageBubbleProperties? = jsonObject.getFromJsonKey("view", MessageBubbleProperties::class.java)
        val leftIconPopUp: AlertData? = jsonObject.getFromJsonKey("leftIconPopUp", AlertData::class.java)
        val deliveryStatus: String? = jsonObject.getFromJsonKey("deliveryStatus", String::class.java)
        val displayDelay: Long? = jsonObject.getFromJsonKey("displayDelay", Long::class.java)
        // This is true when the version 1 fallback token produced an UnSupportedBubbleType. The
        // version-mismatch path leaves data null and is not tracked a second time here.
        val isUnsupportedBubble = (messageBodyContent.data) is UnSupportedBubbleType
        if (isUnsupportedBubble)
            // The event carries contentType and internalMessageId both combined in var1 and as
            // separate keys; missing values appear as "null".
            ChatEventTracker.TRACKER.trackNamedEvent(
                "UNSUPPORTED_MESSAGE_RECIEVED", mapOf(
                    "var1" to "contentType: $contentType; internalMessageId: $internalMessageId;",
                    "contentType" to contentType.toString(), "internalMessageId" to internalMessageId.toString(), "timestamp" to timestamp.toString()
                )
            )
        return MessageBody(
            messageId, internalMessageId, messageBodyContent, contentType, senderInfo, timestamp, events, parentMessage,
            isReadByAll, view, leftIconPopUp, deliveryStatus, displayDelay
        )
    }
}
