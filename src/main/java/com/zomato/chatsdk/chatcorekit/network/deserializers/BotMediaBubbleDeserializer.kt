/*
 * Builds BotMediaBubbleData from JSON by reading "media_type" and then parsing "media_content"
 * with a Gson type picked from that string. "image" and "video" map to their message data token
 * types. Any other value, including a missing one, is reported to ChatEventTracker and leaves the
 * content null, while the raw media type is still stored on the result. Gson's asJsonObject throws
 * if the element is not a JSON object.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.BotMediaBubbleData
import com.zomato.chatsdk.chatcorekit.utils.fromJsonElement
import com.zomato.chatsdk.chatcorekit.utils.getFromJsonKey
import java.lang.reflect.Type

class BotMediaBubbleDeserializer : JsonDeserializer<BotMediaBubbleData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BotMediaBubbleData {
        val jsonObject = json?.asJsonObject
        val mediaType: String? = jsonObject.getFromJsonKey("media_type", String::class.java)
        val mediaContentJson = jsonObject?.get("media_content")
        val mediaContentType: Type? = when (mediaType) {
            "image" -> ImageMessageTypeToken().type
            "video" -> VideoMessageTypeToken().type
            else -> {
                // Unlike the sibling deserializers, this calls trackEvent and passes the media
                // type as a plain string; a missing key is reported as "null".
                ChatEventTracker.trackEvent(
                    "UNKNOWN_BOT_MEDIA_TYPE",
                    mediaType.toString()
                )
                null
            }
        }
        val mediaContentData: Any? =
            mediaContentType?.let { mediaContentJson.fromJsonElement(it) }
        return BotMediaBubbleData(mediaType, mediaContentData)
    }
}
