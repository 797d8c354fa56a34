/*
 * Parses an alert by reading its type string, then the payload stored under a key of that same
 * name, as the class the logger maps that type to.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import java.lang.reflect.Type

class CustomAlertV2Deserializer : JsonDeserializer<Any?> {
    val alertTypeKey = "type"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Any? {
        // Null JSON yields null; a non-object element makes asJsonObject throw.
        val jsonObject = json?.asJsonObject ?: return null

        val alertTypeJson = jsonObject.get(alertTypeKey)
        val alertType = alertTypeJson?.asString ?: return null

        // Example: {"type":"x","x":{...}} reads the object under x.
        val alertJsonData = jsonObject.get(alertType)

        val alertDataType = ResourceHelper.logger?.getActionType(alertType)

        // With no logger or no mapped type, alertData stays null while alertType is kept.
        val alertData = if (alertDataType != null) {
            ResourceHelper.logger?.getGson()?.fromJson<Any?>(alertJsonData, alertDataType)
        } else {
            null
        }

        val item = CustomAlertV2ActionData(
            alertType = alertType,
            alertData = alertData
        )

        return item
    }
}
