/*
 * Builds SuccessData from a JSON object by reading its "type" string and then parsing the sibling
 * field with that same name into a typed payload, using the Gson instance reached through
 * ResourceHelper.logger.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.AlertData
import java.lang.reflect.Type

class SuccessDataDeserialiser : JsonDeserializer<SuccessData> {
    // Parses the payload stored under the key named by the "type" field
    private fun deserializeJson(jsonObject: JsonObject?, key: String?): Any? {
        if (key == null) {
            return null
        }
        // Only "alert" has a target class, AlertData; any other type keeps the type string but
        // leaves data null.
        val type: Type? = when (key) {
            "alert" -> object : TypeToken<AlertData?>() {}.type
            else -> null
        }
        val element: JsonElement? = jsonObject?.get(key)
        if (type == null) {
            return null
        }
        // With no logger there is no Gson, so data comes back null.
        val gson = ResourceHelper.logger?.getGson()
        return gson?.fromJson(element, type)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SuccessData {
        val typeElement = json?.asJsonObject?.get("type")
        return SuccessData(
            type = typeElement?.asString,
            data = deserializeJson(json?.asJsonObject, typeElement?.asString)
        )
    }
}
