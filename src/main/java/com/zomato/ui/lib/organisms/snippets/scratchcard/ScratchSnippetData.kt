/*
 * Wraps one polymorphic snippet as its type string plus a payload, and parses it with a custom
 * Gson deserializer. The type string picks a TypeToken, and the payload is then read from the root
 * key named by that type. Only two snippet types yield a payload; any other type keeps its string
 * but gets a null payload.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.ResourceHelper

import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

/**
 * Gson uses the nested deserializer for this class instead of reading the "data" key reflectively.
 */
@JsonAdapter(ScratchSnippetData.ScratchSnippetJsonDeserializer::class)
data class ScratchSnippetData(
        @SerializedName(SNIPPET_TYPE)
        @Expose
        val snippetType: String? = null,
        @SerializedName(DATA_KEY)
        @Expose
        val snippetData: Any? = null) : Serializable {

    companion object {
        const val SNIPPET_TYPE = "snippet_type"
        const val DATA_KEY = "data"
    }

    class ScratchSnippetJsonDeserializer() : JsonDeserializer<ScratchSnippetData> {

        override fun deserialize(
                jsonElement: JsonElement?,
                type: Type?,
                jsonDeserializationContext: JsonDeserializationContext?
        ): ScratchSnippetData {
            // Gson's asJsonObject throws if the root is not a JSON object; a null element leaves
            // every later value null.
            val jsonObjectRoot = jsonElement?.asJsonObject
            val snippetTypeJsonElement = jsonObjectRoot?.get(SNIPPET_TYPE)
            val snippetType = snippetTypeJsonElement?.asString
            // Matching ignores case, so "V2_IMAGE_TEXT_SNIPPET_TYPE_40" selects the type 40 token,
            // but the payload lookup below still uses the original spelling as the key.
            val dataTypeToken = when (snippetTypeJsonElement?.asString?.lowercase(Locale.ROOT)) {
                "v2_image_text_snippet_type_40" -> {
                    V2ImageTextSnippetDataType40TypeToken().type
                }
                "v2_image_text_snippet_type_74" -> {
                    V2ImageTextSnippetDataType74TypeToken().type
                }
                else -> {
                    // Unknown or missing types skip payload parsing entirely.
                    null
                }
            }

            // The nested payload is stored under a key equal to the snippet type value
            val fetchedSnippetData = if (dataTypeToken != null) {
                val snippetData = snippetType?.let {
                    val nestedSnippetTypeValue = jsonObjectRoot?.get(it)
                    // The payload stays null if the logger or its Gson instance is null, or if the
                    // key is absent.
                    ResourceHelper.logger?.gson?.fromJson<Any>(nestedSnippetTypeValue, dataTypeToken)
                }
                snippetData
            } else {
                null
            }

            return ScratchSnippetData(snippetType, fetchedSnippetData)
        }
    }
}
