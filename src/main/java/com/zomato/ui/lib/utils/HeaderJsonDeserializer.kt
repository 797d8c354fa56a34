/*
 * Turns a header JSON object into a SnippetHeaderResponseData holding its type name and a typed
 * payload. deserialize reads the "type" string with the Gson from ResourceHelper.logger, then
 * getData picks the data class for that name and parses the member whose key equals the name.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.io.Serializable
import java.lang.reflect.Type

class HeaderJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject = json?.getAsJsonObject()
        val typeName = jsonObject?.get("type")?.let { it1 ->
            ResourceHelper.logger?.getGson()?.fromJson(it1, String::class.java)
        }
        var response: Serializable? = null
        typeName?.let{
            response = getData(it, jsonObject)
        }
        // A wrapper is returned even when typeName or its data is null.
        return SnippetHeaderResponseData(typeName, response)
    }

    private fun getData(type: String, jsonObject: JsonObject?) : Serializable? {
        // Both snippet_header_type_4 and section_header_type_4 map to SnippetHeaderType4DataV2;
        // any other name gives null data.
        val data = when(type) {
            "snippet_header_type_2" -> SnippetHeaderType2Data::class.java
            "snippet_header_type_3" -> SnippetHeaderType3Data::class.java
            "snippet_header_type_4" -> SnippetHeaderType4DataV2::class.java
            "section_header_type_3" -> SectionHeaderType3::class.java
            "section_header_type_4" -> SnippetHeaderType4DataV2::class.java
            else -> null
        }

        var dataObject: Serializable? = null

        data?.let {
            // The payload sits under a key equal to the type, so
            // {"type":"snippet_header_type_2","snippet_header_type_2":{...}} parses into
            // SnippetHeaderType2Data.
            dataObject = ResourceHelper.logger?.getGson()?.fromJson(jsonObject?.get(type),it)
        }

        return dataObject
    }

}
