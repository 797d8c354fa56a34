/*
 * Turns a JSON object into StateTypeBasedData by reading its "state" string, choosing a target
 * type from it, and parsing the value stored under a key equal to that same state text. Any state
 * not listed, including a missing one, falls back to the fourth token's type. For example,
 * {"state":"STATE_2","STATE_2":{...}} picks the second token and reads the "STATE_2" member.
 */
package com.zomato.crystal.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type
import java.util.Locale

class StateTypeDeserializer : JsonDeserializer<Any> {
    /**
     * Read once when the deserializer is created; if the logger or its Gson is null then, state is
     * always null.
     */
    @JvmField
    val gson: Gson? = ResourceHelper.logger?.gson

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any? {
        // asJsonObject throws if the element is not a JSON object.
        val jsonObject : JsonObject? = json?.asJsonObject
        val state = gson?.fromJson(jsonObject?.get(StateTypeBasedData.STATE), String::class.java)
        // The state is matched case-insensitively, but the payload key and the stored state keep the original text
        val typeFromJson = when(state?.lowercase(Locale.getDefault())) {
            "state_1" -> StateDataTypeToken().type
            "state_2" -> StateDataTypeTokenB().type
            "state_3" -> StateDataTypeTokenC().type
            else -> StateDataTypeTokenD().type
        }
        // Data is null when no Gson is available or the state key is absent.
        val data = if(typeFromJson != null) ResourceHelper.logger?.gson?.fromJson<Any>(jsonObject?.get(state), typeFromJson) else null
        return StateTypeBasedData(state, data)
    }
}
