/*
 * Turns one snippet JSON object into a GamificationSnippetResponseData. Every field goes through
 * the Gson instance taken from com.zomato.crystal.data.ResourceHelper.logger, so a null logger or
 * Gson leaves the id, layout, type, configs and typed data all null. The resolved type picks a
 * trivia TypeToken for three gamification snippet types. Other types, or a typed read that yields
 * null, fall back to the base class's deserializeJson.
 */
package com.zomato.gamification

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer

import java.lang.reflect.Type

class GamificationSnippetJsonDeserializer : SnippetJsonDeserializer() {
    /**
     * Ignores the requested type and context and always returns the gamification subclass.
     */
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?): SnippetResponseData {
        return parseSnippetResponse(jsonElement)
    }

    fun parseSnippetResponse(jsonElement: JsonElement?): GamificationSnippetResponseData {

        val jsonObject: JsonObject? = jsonElement?.asJsonObject
        val layoutObject = jsonObject?.get("layout_config")
        val layoutData = com.zomato.crystal.data.ResourceHelper.logger?.getGson()?.fromJson<LayoutData>(layoutObject, LayoutData::class.java)
        val typeElement = jsonObject?.get("type")

        var type = com.zomato.crystal.data.ResourceHelper.logger?.getGson()?.fromJson<String>(typeElement, String::class.java)
        val snippetConfigElement = jsonObject?.get("snippet_config")
        val snippetConfig = com.zomato.crystal.data.ResourceHelper.logger?.getGson()?.fromJson<SnippetConfig>(snippetConfigElement, SnippetConfig::class.java)

        val loadMoreConfigElement = jsonObject?.get("load_more_config")
        val loadMoreConfig = com.zomato.crystal.data.ResourceHelper.logger?.getGson()?.fromJson<LoadMoreConfig>(loadMoreConfigElement, LoadMoreConfig::class.java)

        val idElement = jsonObject?.get("id")
        val id = com.zomato.crystal.data.ResourceHelper.logger?.getGson()?.fromJson<String>(idElement, String::class.java)

        val object1 = GamificationSnippetResponseData()
        object1.id = id
        object1.layoutData = layoutData
        // A snippet_type inside layout_config overrides the top-level type. With a layout
        // snippet_type of gamification_timer_snippet_type_2 and a type of text, the result type is
        // the timer one.
        object1.type = object1.layoutData?.snippetType ?: type

        val jsonObject2: JsonObject? = jsonElement?.asJsonObject

        // Re-points type at the resolved value so the when below matches on the same string that
        // is stored in the result.
        type = object1.type

        var itemType = when(type) {
            "gamification_coupon_snippet_type_1" -> TriviaCouponListTypeToken().getType()
            "gamification_timer_snippet_type_1" -> TriviaTimerType1TypeToken().getType()
            "gamification_timer_snippet_type_2" -> TriviaTimerType2TypeToken().getType()
            else -> null
        }

        var item: Any? = null
        if(itemType != null) {
            // Snippet data sits under "data", or else under a key named after the snippet type
            val itemElement = jsonObject2?.get("data") ?: jsonObject2?.get(type)
            item = com.zomato.crystal.data.ResourceHelper.logger?.getGson()?.fromJson(itemElement,itemType)
        }

        // A null item covers unknown types, a missing data element and a null Gson. The fallback
        // receives the whole object and the resolved type.
        object1.snippetData = item ?: deserializeJson(jsonElement?.asJsonObject, object1.type)
        object1.snippetConfig = snippetConfig
        object1.loadMoreConfig = loadMoreConfig
        return object1
    }
}
