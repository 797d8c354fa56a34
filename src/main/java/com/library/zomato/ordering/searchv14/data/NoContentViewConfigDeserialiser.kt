/*
 * Turns a JSON object into a NoContentViewConfig in two steps. It reads "type" as a string first,
 * then uses that string to pick the class that "data" is parsed into. The type is kept exactly as
 * sent; only the matching lowercases it.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper

import java.lang.reflect.Type

class NoContentViewConfigDeserialiser : JsonDeserializer<NoContentViewConfig> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): NoContentViewConfig {
        // If the element is not a JSON object, asJsonObject throws. If it is null, both lookups
        // receive null, Gson returns null, and the result has null type and null data.
        val jsonObject = json?.asJsonObject
        val type = ZomatoNetworkHelper.getGson2().fromJson(
                jsonObject?.get(NoContentViewConfig.TYPE),
                String::class.java
            )
        return NoContentViewConfig(
            type = type,
            data = deserializeJson(jsonObject, type)
        )
    }

    // Parses the "data" payload into the class matching the config type; unknown types give null.
    private fun deserializeJson(jsonObject: JsonObject?, type: String?): Any? =
        with(type?.lowercase()) {
            // Matching ignores case, so "Refresh_Error" or "REFRESH_ERROR" both select
            // RefreshErrorConfig.
            when (this) {
                NoContentViewConfig.REFRESH_ERROR_CONFIG -> {
                    // The anonymous subclass captures RefreshErrorConfig as a reflective Type for
                    // fromJson.
                    object : TypeToken<RefreshErrorConfig>() {}.type
                }
                else -> {
                    // A null type here makes the safe call below skip parsing, so data is null for
                    // any unlisted type.
                    null
                }
            }?.run {
                ZomatoNetworkHelper.getGson2().fromJson(
                    jsonObject?.get(NoContentViewConfig.DATA),
                    this
                )
            }
        }
}
