/*
 * Builds ZiaOptionData from JSON, reading type, id and valueId directly and parsing "content" only
 * for the single known type "stepper_v2". Every other type, including a missing one, is tracked as
 * UNSUPPORTED_ZIA_OPTION with its type string. The option then keeps its id fields but gets null
 * content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionData
import com.zomato.chatsdk.chatcorekit.utils.fromJsonElement
import com.zomato.chatsdk.chatcorekit.utils.getFromJsonKey
import java.lang.reflect.Type

class ZiaOptionTypeDeserializer : JsonDeserializer<ZiaOptionData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ZiaOptionData {
        val jsonObject = json?.asJsonObject
        val type: String? = jsonObject.getFromJsonKey("type", String::class.java)
        // id is read as a number while valueId is read as a string; both are passed through
        // unchanged.
        val id: Long? = jsonObject.getFromJsonKey("id", Long::class.java)
        val valueId: String? = jsonObject.getFromJsonKey("valueId", String::class.java)
        val contentJson = jsonObject?.get("content")
        val actionContentType: Type? = when(type) {
            "stepper_v2" -> StepperV2TypeToken().type
            else -> {
                ChatEventTracker.TRACKER.trackNamedEvent(
                    "UNSUPPORTED_ZIA_OPTION", mapOf(
                        "type" to type.toString()
                    )
                )
                null
            }
        }
        // For example, type "stepper_v2" yields StepperV2Data content, while type "slider" yields
        // null content after tracking.
        val content: Any? = actionContentType?.let { contentJson.fromJsonElement(it) }
        return ZiaOptionData(type, id, valueId, content)
    }
}
