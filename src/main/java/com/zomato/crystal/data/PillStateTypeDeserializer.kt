/*
 * Gson deserializer that turns a pill JSON object into a PillConfig by reading the state string
 * first, then parsing the member it names using PillStateTypeToken's type.
 */
package com.zomato.crystal.data

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.init.OrderTrackingSDK
import java.lang.reflect.Type

class PillStateTypeDeserializer: JsonDeserializer<Any?>{
    /**
     * Captured when the deserializer is created; if the SDK's Gson is null then, every result is
     * PillConfig(null, null).
     */
    @JvmField
    val gson : Gson? = OrderTrackingSDK.gson
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        val jsonObject = json?.asJsonObject
        val state = gson?.fromJson(jsonObject?.get(PillConfig.STATE), String::class.java)
        val type : Type = PillStateTypeToken().type
        // The payload is stored under the key named by the "state" value
        val data = gson?.fromJson<Any?>(jsonObject?.get(state) , type)
        return PillConfig(state, data)
    }
}
