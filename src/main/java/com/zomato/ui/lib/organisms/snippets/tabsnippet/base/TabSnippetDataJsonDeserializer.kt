/*
 * Turns a tab data JSON object into a TabSnippetItemTabData. Its "type" string picks the Gson type
 * for the payload, and the payload is read from the field named by that same string.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import java.lang.reflect.Type

class TabSnippetDataJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Any? {
        val jsonObject = json?.asJsonObject
        val typeJsonElement = jsonObject?.get("type")
        val type: String? = ResourceHelper.logger?.getGson()?.fromJson(typeJsonElement, String::class.java)
        val typeString = typeJsonElement?.takeIf { !it.isJsonNull }?.asString
        var data: Any? = null
        // A null type, from a missing field or from no Gson on ResourceHelper.logger, skips the
        // payload, so data stays null.
        if (type != null) {
            val dataType: Type? =
                when (type) {
                    // Only "search_tab_info" has a payload type. Any other type keeps its string
                    // but gets null data.
                    TabSnippetItemTabData.TYPE_SEARCH_TAB_DATA -> HomeTabSnippetDataType().type
                    else -> null
                }
            // The payload key equals the type: {"type":"search_tab_info","search_tab_info":{...}}
            // parses the inner object as HomeTabSnippetData.
            val dataJson = jsonObject?.get(type)
            if (dataType != null) {
                data = ResourceHelper.logger?.getGson()?.fromJson<Any>(dataJson, dataType)
            }
        }

        return TabSnippetItemTabData(
            tabDataType = typeString,
            data = data,
        )
    }
}
