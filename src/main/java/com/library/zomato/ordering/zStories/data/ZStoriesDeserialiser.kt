/*
 * Builds a ZStoriesNetworkData from one story-page JSON object in two steps. First, deserialize
 * reads the "story_page_type" string. Then deserializeJson parses the nested object stored under a
 * key equal to that string into one of four typed page classes. Both steps use the shared Gson
 * from JsonHelper. An unrecognised or missing type keeps the type string but leaves the payload
 * null.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.JsonHelper
import java.lang.reflect.Type
import java.util.Locale

class ZStoriesDeserialiser : JsonDeserializer<ZStoriesNetworkData> {
    // The lowercased page type selects the target class; the payload is read from the key named by the original type.
    private fun deserializeJson(jsonObject: JsonObject?, type: String?): Any? {
        val returnType = when (type?.lowercase(Locale.getDefault())) {
            ZStoriesNetworkData.STORY_PAGE_TYPE_1 -> object : TypeToken<ZStoryType1Data>() {}.type
            ZStoriesNetworkData.STORY_PAGE_TYPE_2 -> object : TypeToken<ZStoryType2Data>() {}.type
            ZStoriesNetworkData.STORY_PAGE_TYPE_3 -> object : TypeToken<ZStoryType3Data>() {}.type
            ZStoriesNetworkData.STORY_PAGE_TYPE_4 -> object : TypeToken<ZStoryType4Data>() {}.type
            else -> {
                null
            }
        }
        // When no branch matched, returnType is null and no parsing happens. If the type matched
        // but its key is absent, get returns null and Gson returns null too.
        return returnType?.let {
            JsonHelper
                .getGson()
                .fromJson<Any>(jsonObject?.get(type), it)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ZStoriesNetworkData {
        // asJsonObject throws if the element is a JSON array or primitive rather than an object.
        val jsonObject = json?.asJsonObject
        // A missing "story_page_type" key gives a null type, which flows through as a null
        // payload.
        val type = JsonHelper.getGson()
            .fromJson(jsonObject?.get(ZStoriesNetworkData.STORY_PAGE_TYPE), String::class.java)
        val deserializedJson = deserializeJson(jsonObject, type)
        return ZStoriesNetworkData(type, deserializedJson)
    }
}
