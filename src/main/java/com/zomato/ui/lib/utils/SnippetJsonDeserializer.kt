/*
 * Builds a SnippetResponseData from one snippet JSON object. It reads the layout_config, type,
 * snippet_config, load_more_config and id fields through the Gson held by ResourceHelper.logger.
 * It then passes the snippet body to the inherited deserializeJson, keyed by the resolved type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Type

open class SnippetJsonDeserializer : GenericSnippetJsonDeserialiser() {

    override fun deserialize(json: JsonElement?, type: Type?, jsonDeserializationContext: JsonDeserializationContext?): SnippetResponseData {
        // A null json makes every field lookup below null.
        val jsonObject = json?.asJsonObject
        val layoutDataJson = jsonObject?.get("layout_config")

        // If ResourceHelper.logger or its gson is null, this and every other field parsed this way
        // stay null.
        val layoutData =
                ResourceHelper.logger?.gson?.fromJson(layoutDataJson, LayoutData::class.java)

        val typeJson = jsonObject?.get("type")
        // Declared var because the apply block below reassigns it; this local hides the type
        // parameter.
        var type = ResourceHelper.logger?.gson?.fromJson(typeJson, String::class.java)

        val snippetConfigJson = jsonObject?.get("snippet_config")
        val snippetConfig = ResourceHelper.logger?.gson?.fromJson(snippetConfigJson,
                SnippetConfig::class.java)

        val loadMoreConfigJson = jsonObject?.get("load_more_config")
        val loadMoreConfig = ResourceHelper.logger?.gson?.fromJson(loadMoreConfigJson,
                LoadMoreConfig::class.java)

        val idJson = jsonObject?.get("id")
        val id = ResourceHelper.logger?.gson?.fromJson(idJson, String::class.java)

        val data = SnippetResponseData().apply {
            this.id = id
            this.layoutData = layoutData
            // The snippet type from the layout config takes precedence over the top-level type
            type = layoutData?.snippetType ?: type
            this.type = type
            // Passing the resolved type means a snippetType from layout_config decides how the
            // snippet body is parsed.
            this.snippetData = deserializeJson(json?.asJsonObject, this.type)
            this.snippetConfig = snippetConfig
            this.loadMoreConfig = loadMoreConfig
        }
        return data
    }
}
