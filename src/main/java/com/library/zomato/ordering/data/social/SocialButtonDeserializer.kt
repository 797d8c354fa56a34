/*
 * Turns a JSON object into a SocialButton by reading its type string, then parsing the object's
 * member of that same name as SocialButtonData with the Gson instance exposed by ResourceHelper's
 * logger.
 */
package com.library.zomato.ordering.data.social

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper
import java.lang.reflect.Type

class SocialButtonDeserializer : JsonDeserializer<SocialButton> {
    companion object {
        /**
         * The key holding the button type; deserialize refers to it as Companion.type because its
         * parameter named type would otherwise shadow it.
         */
        const val type: String = "type"
    }

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): SocialButton {
        // A non-object element makes asJsonObject throw, while a null json leaves both type and
        // payload null.
        val jsonObj = json?.asJsonObject
        val typeElement = jsonObj?.get(Companion.type)

        return SocialButton(typeElement?.asString, deserializeJson(jsonObj, typeElement?.asString))
    }

    // The payload is read from the key named by the button's type and always parsed as SocialButtonData
    private fun deserializeJson (jsonObj: JsonObject?, type: String?) : Any? {
        val clazz = (object : TypeToken<SocialButtonData>() {}).type
        // Gives null when the logger or its Gson is missing or the keyed member is absent; for
        // example {"type":"like","like":{...}} parses the like object.
        return ResourceHelper.logger?.getGson()?.fromJson(jsonObj?.get(type), SocialButtonData::class.java)
    }
}
