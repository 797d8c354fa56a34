/*
 * Parses a limit configuration whose payload is chosen by its "type" value. @JsonAdapter routes
 * Gson to the nested deserializer, which reads the type string and then parses the JSON stored
 * under a key equal to that string as BaseLimitConfigData. Both steps use the Gson instance from
 * ResourceHelper.logger; if that is null, type and data both end up null.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData

import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(LimitConfigsData.LimitConfigDataJsonDeserializer::class)
class LimitConfigsData(
    @SerializedName("type")
    @Expose
    var type: String? = null,

    val data: Any? = null
) : Serializable {

    class LimitConfigDataJsonDeserializer : JsonDeserializer<LimitConfigsData> {

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): LimitConfigsData {

            // A null root, a missing "type" key or an absent Gson leaves typeString null, which in
            // turn makes data null.
            var typeString: String? = null
            val rootJson = json?.asJsonObject
            val typeJson = rootJson?.get(TYPE_KEY)
            val gson = ResourceHelper.logger?.getGson()
            gson?.let {
                typeString = it.fromJson(typeJson, String::class.java)
            }

            val data = deserializeJson(rootJson, typeString)
            return LimitConfigsData(typeString, data)
        }

        private fun deserializeJson(rootJson: JsonObject?, type: String?): Any? {
            var classz: Type? = null
            // Matching uses the lowercased type, so "Global" selects the first branch, while the
            // key looked up below is type exactly as received.
            when (type?.lowercase(Locale.ROOT)) {
                GLOBAL -> {
                    classz = object : TypeToken<BaseLimitConfigData>() {}.type
                }

                ITEM -> {
                    classz = object : TypeToken<BaseLimitConfigData>() {}.type
                }
            }
            classz?.let {
                // The payload is stored under the key named by the type value itself
                val dataJson = rootJson?.get(type)
                val gson = ResourceHelper.logger?.getGson()
                // The result is typed Any, so callers cast data to BaseLimitConfigData.
                return gson?.fromJson<Any>(dataJson, it)
            }
            return null
        }
    }

    companion object {
        const val TYPE_KEY = "type"
        const val GLOBAL = "global"
        const val ITEM = "item"
    }
}
