/*
 * Builds a StateConfig from a JSON object: it reads the identifier, maps its uppercased form to a
 * list type token, then parses that identifier's value with the chosen type. Parsing uses the Gson
 * from ResourceHelper.logger; if that Gson is null, identifier and data both come back null.
 */
package com.zomato.crystal.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

class StateConfigDeserializer : JsonDeserializer<Any> {

    val gson : Gson? = com.zomato.crystal.data.ResourceHelper.logger?.getGson()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject = json?.asJsonObject
        val identifier = gson?.fromJson(jsonObject?.get(StateConfig.IDENTIFIER), String::class.java)
        // Example: "rider_v16" becomes RIDER_V16 and picks StateTypeBasedDataListTypeTokenB; any
        // other value leaves dataClass null, so data stays null.
        val dataClass = identifier?.uppercase(Locale.getDefault())?.let {
            when (it) {
                "RESTAURANT_V16" -> StateTypeBasedDataListTypeToken().type
                "RIDER_V16" -> StateTypeBasedDataListTypeTokenB().type
                "HEADER_V16" -> StateTypeBasedDataListTypeTokenC().type
                else -> null
            }
        }
        // The state data is stored under the key named by the original identifier
        val objectData = dataClass?.let {
            val elem = jsonObject?.get(identifier)
            gson?.fromJson<Any>(elem, it)
        }
        return StateConfig(identifier, objectData)
    }
}
