/*
 * A Gson deserializer that reads the "type" field, looks up the class registered for it in
 * ChatDataMapper.actionDataClassesMap, parses the "data" field into that class, and wraps both in
 * CalvizoGenericActionData.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ChatDataMapper
import java.lang.reflect.Type

class CalvizoActionDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val gson = Gson()
        // Gson's asJsonObject throws if the element is not a JSON object.
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get(CalvizoGenericActionData.TYPE)?.asString

        var data: Any? = null

        // A missing or unknown type leaves data null instead of failing, so the result keeps only
        // the type.
        ChatDataMapper.actionDataClassesMap.get(type)?.let {
            val dataJson = jsonObject?.get(CalvizoGenericActionData.DATA)
            data = gson.fromJson<Any>(dataJson, it)
        }
        return CalvizoGenericActionData(type, data)
    }
}
