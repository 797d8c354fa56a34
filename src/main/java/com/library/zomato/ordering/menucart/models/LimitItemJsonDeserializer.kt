/*
 * Turns a limit JSON object into LimitItemData by reading its type, then parsing the object stored
 * under a key equal to that type.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import java.lang.reflect.Type

class LimitItemJsonDeserializer : JsonDeserializer<LimitItemData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LimitItemData {
        var limitData: Any? = null
        val limitType = json?.asJsonObject?.get(LimitItemData.TYPE)?.asString
        // Only global and item_tag map to a target type; any other type leaves limitData null.
        val typeToken = when (limitType) {
            "global" -> {
                GlobalLimitDataTypeToken().type
            }
            "item_tag" -> {
                LimitDataWithIdTypeToken().type
            }
            else -> null
        }
        // For {"type":"global","global":{...}}, the payload is the object under global, parsed as
        // GlobalLimitData.
        val limitDataJson = json?.asJsonObject?.get(limitType)
        // limitData also stays null if the shared logger or its Gson instance is null.
        if (typeToken != null) limitData = ResourceHelper.logger?.gson?.fromJson(limitDataJson, typeToken)
        return LimitItemData(limitType = limitType, limitData = limitData)
    }
}
