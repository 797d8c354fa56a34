/*
 * Builds a PillConfig in two reads: first the string under the state key, then whatever JSON sits
 * under the key that string names. It uses the Gson from ResourceHelper's logger, not the passed
 * context.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper
import java.lang.reflect.Type

class PillStateTypeDeserializer : JsonDeserializer<PillConfig> {
    @JvmField
    val gson: Gson? = ResourceHelper.logger?.getGson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): PillConfig {
        // asJsonObject throws if the element is an array or a primitive rather than an object.
        val jObj = json?.asJsonObject
        val state = gson?.fromJson(jObj?.get(PillConfig.STATE), String::class.java)
        // TypeToken<Any> makes Gson choose generic types; {"state":"a","a":{"x":1}} gives data as
        // a map from x to 1.0.
        val type = object : TypeToken<Any>() {}.type
        // The payload is stored under the key named by the "state" value
        val data = gson?.fromJson<Any>(jObj?.get(state), type)
        return PillConfig(state, data)
    }
}
