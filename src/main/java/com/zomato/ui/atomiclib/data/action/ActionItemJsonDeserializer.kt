/*
 * Custom Gson deserializer for ActionItemData: reads type, postback params, interaction id and
 * trigger count from the object, then resolves a payload class from the type string and parses the
 * payload with it.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.crystal.data.ResourceHelper

import java.lang.reflect.Type

open class ActionItemJsonDeserializer : JsonDeserializer<ActionItemData> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ActionItemData {

        val jsonObject: JsonObject? = json?.asJsonObject

        val interactionIdJE = jsonObject?.get(ActionItemData.INTERACTION_ID)
        val typeJE = jsonObject?.get(ActionItemData.TYPE)
        val postBackParamsJE = jsonObject?.get(ActionItemData.POSTBACK_PARAMS)
        val maxTriggerCountJE = jsonObject?.get(ActionItemData.MAX_TRIGGER_COUNT)

        // actionIdentifier is set to -1 here, not the constructor default Int.MIN_VALUE; a missing
        // max_trigger_count becomes Int.MAX_VALUE.
        val actionItemData = ActionItemData(typeJE?.asString,
            deserializeActionData(json?.asJsonObject, typeJE?.asString),-1,
            postBackParamsJE?.asString, interactionIdJE?.asString,
            maxTriggerCountJE?.asInt ?: Int.MAX_VALUE)

        return actionItemData
    }

    open fun deserializeActionData(jsonObject: JsonObject?, type: String?): Any? {
        if (type != null) {
            // For type "deeplink", a "deeplink" object is parsed if present, else "data"; a null
            // type or a null class lookup leaves the payload null.
            val clazz: Type? = ResourceHelper.logger?.getActionType(type)
            //priority for Type data is jsonObject?.get(type) -> jsonObject?.get("data")
            val dataElement : JsonElement? = jsonObject?.get(type) ?: jsonObject?.get("data")
            if (clazz != null) {
                return ResourceHelper.logger?.getGson()?.fromJson<Any>(dataElement, clazz)
            }
        }
        return null;
    }
}
