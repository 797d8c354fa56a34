/*
 * Turns one JSON object into a StateConfig by reading its identifier, mapping it to a list type,
 * then parsing the member named by that identifier as that type; unknown identifiers give null
 * data.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import java.lang.reflect.Type
import java.util.Locale

class StateConfigDeserializer : JsonDeserializer<Any> {

    /**
     * With no logger or Gson, this is null and both identifier and data come out null.
     */
    private val gson: Gson? = ResourceHelper.logger?.getGson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        // asJsonObject throws if the element is not a JSON object.
        val jsonObject = json?.asJsonObject
        val identifier = gson?.fromJson(jsonObject?.get(StateConfig.IDENTIFIER), String::class.java)
        // The identifier is matched case-insensitively, but its original form is used as the data key
        val type = when(identifier?.uppercase(Locale.ROOT)) {
            "RESTAURANT_V16" -> StateTypeListTypeToken().type
            "RIDER_V16" -> StateTypeListTypeTokenAlt().type
            "HEADER_V16" -> StateTypeListTypeTokenSecond().type
            else -> null
        }

        val data = if(type != null) {
            // A missing member gives null here, and Gson then returns null.
            val dataJson = if (jsonObject != null && identifier != null) jsonObject.get(identifier) else null
            gson?.fromJson<Any?>(dataJson, type)
        } else {
            null
        }

        // Always returns a StateConfig, even when nothing was read.
        return StateConfig(identifier, data)
    }

}
