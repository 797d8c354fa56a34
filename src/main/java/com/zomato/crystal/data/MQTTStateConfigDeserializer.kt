/*
 * Custom Gson deserializer that reads the identifier, maps it to a reflective Type and parses the
 * payload under that identifier into that Type.
 */
package com.zomato.crystal.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

class MQTTStateConfigDeserializer : JsonDeserializer<MQTTStateConfigData?> {

    /**
     * Taken from ResourceHelper.logger. When it is null, each fromJson call is skipped and the
     * result has a null identifier and null data.
     */
    private val gson= ResourceHelper.logger?.getGson()
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MQTTStateConfigData {

        val jsonObject = json?.asJsonObject
        val stateType = gson?.fromJson(jsonObject?.get("identifier"),String::class.java)
        var stateTypeObject: Any? = null
        // The payload is stored under a key equal to the identifier itself
        val type: Type? = when (stateType?.uppercase(Locale.ROOT)) {
            "RESTAURANT_V16" -> {
                MqttStateDataTypeToken().type
            }
            "HEADER_V16" -> {
                MqttStateDataTypeToken2().type
            }
            "RIDER_V16" -> {
                MqttStateDataTypeTokenB().type
            }
            else -> null
        }
        // Matching ignores case through Locale.ROOT uppercasing, but the lookup key keeps the
        // original case. Identifier "rider_v16" takes the RIDER_V16 branch, then reads key
        // "rider_v16". Unknown identifiers leave data null.
        type?.let { stateTypeObject = gson?.fromJson(jsonObject?.get(stateType), it) }
        return MQTTStateConfigData(stateType, stateTypeObject)
    }

}
