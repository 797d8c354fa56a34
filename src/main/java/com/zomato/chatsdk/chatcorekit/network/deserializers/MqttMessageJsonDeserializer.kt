/*
 * Decodes an MQTT payload into MqttMessageData by reading its "type" and parsing "data" with the
 * Gson type that type selects. The handled types cover sessions, events, typing and last-seen
 * updates, messages, read receipts, callbacks and action lists. An unknown type is tracked as
 * UNSUPPORTED_MQTT_MESSAGE and returns MqttMessageData with null data, while the type string is
 * kept.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.utils.fromJsonElement
import com.zomato.chatsdk.chatcorekit.utils.getFromJsonKey
import java.lang.reflect.Type

class MqttMessageJsonDeserializer : JsonDeserializer<MqttMessageData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MqttMessageData {
        val jsonObject = json?.asJsonObject
        val type: String? = jsonObject.getFromJsonKey("type", String::class.java)
        val contentJson = jsonObject?.get("data")
        val mqttMessageType = when (type) {
            "session" -> ChatSessionPubSubChannelTypeToken().type
            "event" -> MqttEventTypeToken().type
            "typingEvents" -> MqttTypingEventTypeToken().type
            "lastSeenEvent" -> MqttLastSeenEventTypeToken().type
            "message" -> MessageBodyTypeToken().type
            "updateMessage" -> MessageBodyTypeTokenAlt().type
            "blueTickMessages" -> BlueTickMessageTypeToken().type
            "callbackSession" -> CallbackSessionTypeToken().type
            "callbackAgainButton" -> ButtonDataTypeToken().type
            "callbackUnreadMessage" -> UnreadMessageMqttDataTypeToken().type
            "actions" -> ChatBaseActionListTypeToken().type
            else -> {
                ChatEventTracker.TRACKER.trackNamedEvent("UNSUPPORTED_MQTT_MESSAGE", mapOf(
                    "type" to type.toString()
                ))
                null
            }
        }
        // The payload under "data" is parsed only after the type matches, so an unknown type never
        // touches it; for example, type "foo" yields MqttMessageData(null, "foo").
        val data: Any? = mqttMessageType?.let { contentJson.fromJsonElement(it) }
        return MqttMessageData(data, type)
    }
}
