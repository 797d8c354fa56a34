/*
 * Gson deserializer that reads layout_config.snippet_type, then parses the sibling field named by
 * that type. Only "footer_snippet_type_2" maps to a class, FooterSnippetType2Data. Any other type
 * returns its name with null data. Parsing uses the Gson from ResourceHelper.logger, so when that
 * logger is null, both type and data come back null.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetFooterResponseData
import java.lang.reflect.Type

class FooterJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Any {

        var footerSnippetType: String? = null
        var footerData: Any? = null
        // asJsonObject throws if json is a non-null element that is not a JSON object.
        val jsonObj = json?.asJsonObject
        val layoutConfig = jsonObj?.get("layout_config")
        val snippet_type = jsonObj?.let { layoutConfig?.asJsonObject?.get("snippet_type") }
        val gson = ResourceHelper.logger?.getGson()
        footerSnippetType = gson?.fromJson(snippet_type, String::class.java)

        val footerRootJsonObj = json?.asJsonObject
        // The type is null when layout_config or snippet_type is missing, or when no Gson is
        // available.
        if (footerSnippetType == null) {
            return SnippetFooterResponseData(footerSnippetType, footerData)
        }

        val footerSnippetDataClass = when (footerSnippetType) {
            //footer type 2
            "footer_snippet_type_2" ->
                FooterSnippetType2Data::class.java

            else -> null

        }

        if (footerSnippetDataClass != null) {
            // For
            // {"layout_config":{"snippet_type":"footer_snippet_type_2"},"footer_snippet_type_2":{...}},
            // the inner object under "footer_snippet_type_2" is parsed.
            val footerJsonElement = footerRootJsonObj?.get(footerSnippetType ?: "")
            footerData = ResourceHelper.logger?.getGson()?.let {
                it.fromJson(footerJsonElement, footerSnippetDataClass)
            }
        }

        return SnippetFooterResponseData(footerSnippetType, footerData)
    }
}
