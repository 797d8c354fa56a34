/*
 * Gson deserializer for Border.BorderType that reads the "border_type" string and looks up a
 * sibling key with that same name. For "dashed" it parses the value into DashedBorderData; any
 * other type keeps borderData null.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper
import java.lang.reflect.Type

class BorderDataDeserializer : JsonDeserializer<Border.BorderType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Border.BorderType {
        // Gson's asJsonObject throws if json is not an object, while a null json yields a result
        // with both fields null.
        val jsonObject = json?.asJsonObject
        val borderType = jsonObject?.get("border_type")?.asString
        val borderData = borderType?.let {
            // Only known border types carry typed data, stored under the type's own key
            val type = if (it == "dashed") {
                object : TypeToken<DashedBorderData>() {}.type
            } else {
                null
            }
            // For border_type "dashed", this reads jsonObject["dashed"].
            val typeDataElement = jsonObject?.get(it)
            if (type != null) {
                // If logger or its Gson is null, borderData stays null even for "dashed".
                ResourceHelper.logger?.getGson()?.fromJson<Any>(typeDataElement, type)
            } else {
                null
            }
        }

        return Border.BorderType(borderType = borderType, borderData = borderData)
    }
}
