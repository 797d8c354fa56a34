/*
 * Decodes a state-tagged JSON object into StateTypeBasedData. It reads the state string, matches
 * it to a payload type, and then parses the object stored under the key named by that state.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper

import java.lang.reflect.Type
import java.util.Locale

class StateTypeDeserializer : JsonDeserializer<Any> {
    @JvmField
    val gson: Gson? = ResourceHelper.logger?.getGson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val jsonObject = json?.getAsJsonObject()
        val type = gson?.fromJson(jsonObject?.get(StateTypeBasedData.STATE), String::class.java)
        // Matching ignores case, so "STATE_1" also selects StateData. The payload lookup below
        // still uses the original casing. A null or unknown state selects no type.
        val typeToken: Type? = when(type?.lowercase(Locale.getDefault())) {
            "state_1" -> object : TypeToken<StateData>() {}.type
            "state_2" -> object : TypeToken<StateData>() {}.type
            "state_3" -> object : TypeToken<StateData>() {}.type
            else -> null
        }
        val data: Any?
        if (typeToken != null) {
            // The payload sits under a key named after the state itself
            val element = jsonObject?.get(type)
            data = ResourceHelper.logger?.getGson()?.fromJson<Any>(element, typeToken)
        } else {
            data = null
        }
        // An absent or unknown state still returns an object, with data left null.
        return StateTypeBasedData(type, data)
    }
}
