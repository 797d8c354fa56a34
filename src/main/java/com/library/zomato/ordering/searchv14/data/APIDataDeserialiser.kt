/*
 * Gson deserializer for APIData. It first reads the "type" field and then parses the element
 * stored under a key equal to that type string as BaseAPIData. Only the two APITypes values are
 * recognised. A missing or unknown type gives an APIData whose data is null.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.reflect.Type

class APIDataDeserialiser : JsonDeserializer<APIData> {

    private fun deserializeJson(jsonObject: JsonObject?, apiTypeStr: String?): Any? {
        // Matching ignores case, so "Blank_State_API" is treated the same as "blank_state_api".
        val type = when(apiTypeStr?.lowercase()) {
            APITypes.TYPE_AUTOSUGGESTION_API -> object : TypeToken<BaseAPIData>() {}.type
            APITypes.TYPE_BLANK_STATE_API -> object : TypeToken<BaseAPIData>() {}.type
            else -> null
        }

        type?.let {
            // The lookup uses the type string exactly as received, not lowercased; for example
            // {"type":"blank_state_api","blank_state_api":{...}} parses the inner object.
            val dataKey = jsonObject?.get(apiTypeStr)
            return ZomatoNetworkHelper.getGson().fromJson(dataKey, type)
        }

        return null
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): APIData {
        val jsonObject = json?.asJsonObject
        val typeJsonElement = jsonObject?.get(APIData.TYPE)
        val typeString = ZomatoNetworkHelper.getGson().fromJson(typeJsonElement, String::class.java)
        return APIData(typeString, deserializeJson(jsonObject, typeString))
    }
}
