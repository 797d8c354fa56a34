/*
 * Builds a RestaurantSnippetResponseDataWrapper by hand. It reads id, layout_config and
 * snippet_config with the Gson from ResourceHelper.logger, then lets the inherited deserializeJson
 * turn the whole object into snippet data for the layout's snippetType.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.utils.GenericSnippetJsonDeserialiser
import java.lang.reflect.Type

class SnippetJsonDeserializerRes : GenericSnippetJsonDeserialiser() {
    override fun deserialize(json: JsonElement?,
                             type: Type?,
                             context: JsonDeserializationContext?): Any? {
        // A non-object value makes asJsonObject throw. A null json makes each key lookup below
        // null.
        val jsonObject: JsonObject? = json?.asJsonObject
        val layoutJson: JsonElement? = jsonObject?.get("layout_config")
        // The result is null if the logger or its Gson is null, and Gson returns null for a
        // missing key's null element.
        val layoutData: LayoutData? = ResourceHelper.logger?.getGson()?.fromJson(layoutJson, LayoutData::class.java)
        val snippetJson: JsonElement? = jsonObject?.get("snippet_config")
        val snippetConfig: SnippetConfig? = ResourceHelper.logger?.getGson()?.fromJson(snippetJson, SnippetConfig::class.java)
        val idJson: JsonElement? = jsonObject?.get("id")
        // Gson's String reading also accepts numbers, so an id of 12 becomes "12".
        val id: String? = ResourceHelper.logger?.getGson()?.fromJson(idJson, String::class.java)
        val responseData = RestaurantSnippetResponseDataWrapper()
        responseData.id = id
        responseData.layoutData = layoutData
        val dataJsonObject: JsonObject? = json?.asJsonObject
        // This must run after layoutData is set, because the snippet type is read back from
        // responseData.
        responseData.snippetData = deserializeJson(dataJsonObject, responseData.layoutData?.snippetType)
        responseData.snippetConfig = snippetConfig
        return responseData
    }
}
