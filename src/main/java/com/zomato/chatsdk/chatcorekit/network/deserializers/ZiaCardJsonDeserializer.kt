/*
 * Builds a ZiaBotCardSegmentResponse from JSON by choosing a content type from the "type" key.
 * "pair" parses content as a segment content response, and "label" parses it as text data. Any
 * other type is tracked as UNSUPPORTED_ZIA_CARD_RECEIVED, and the segment is returned with null
 * content while the type is kept.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentResponse
import com.zomato.chatsdk.chatcorekit.utils.fromJsonElement
import com.zomato.chatsdk.chatcorekit.utils.getFromJsonKey
import java.lang.reflect.Type

class ZiaCardJsonDeserializer : JsonDeserializer<ZiaBotCardSegmentResponse> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZiaBotCardSegmentResponse {
        val jsonObject = json?.asJsonObject
        val type: String? = jsonObject.getFromJsonKey("type", String::class.java)
        val contentJson = jsonObject?.get("content")
        val actionContentType: Type? = when(type) {
            "pair" -> ZiaBotCardSegmentContentResponseTypeToken().type
            "label" -> TextDataTypeToken().type
            else -> {
                ChatEventTracker.TRACKER.trackNamedEvent(
                    "UNSUPPORTED_ZIA_CARD_RECEIVED", mapOf(
                        "type" to type.toString()
                    )
                )
                null
            }
       }
        val content: Any? = actionContentType?.let { contentJson.fromJsonElement(it) }
        // The constructor takes content before type, the reverse of the order used by the sibling
        // deserializers.
        return ZiaBotCardSegmentResponse(content, type)
    }
}
