/*
 * Holds one snippet whose concrete data class is chosen at parse time from its "type" string. The
 * @JsonAdapter makes Gson build this class only through the nested deserializer. That deserializer
 * reads the type, matches it case-insensitively against five snippet TypeTokens, then parses the
 * member named by the type into UniversalRvData. An unmatched type still yields an object, with
 * data left null.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable
import java.util.Locale

@JsonAdapter(HorizontalHybridData.HorizontalHybridDataJsonDeserializer::class)
open class HorizontalHybridData(
    @SerializedName("type")
    @Expose
    var type: String? = null,
    val data: UniversalRvData?
    ) : Serializable {
        companion object {
            const val TYPE_KEY = "type"
            const val TYPE_V3_SNIPPET_12 = "v3_image_text_snippet_type_12"
            const val TYPE_V3_SNIPPET_32 = "v3_image_text_snippet_type_32"
            const val TYPE_SNIPPET_69 = "v2_image_text_snippet_type_69"
            const val TYPE_SNIPPET_70 = "v2_image_text_snippet_type_70"
            const val TYPE_SNIPPET_78 = "v2_image_text_snippet_type_78"
        }
        /**
         * A non-object JSON element makes asJsonObject throw, and a null element leaves every
         * later value null.
         */
        class HorizontalHybridDataJsonDeserializer : JsonDeserializer<Any> {
            override fun deserialize(
                json: JsonElement?,
                type: java.lang.reflect.Type?,
                context: JsonDeserializationContext?
            ): Any {
                val jsonObject = json?.asJsonObject
                val typeElement = jsonObject?.get(TYPE_KEY)
                // Parsing through the shared Gson gives null for a missing or JSON-null key, and
                // if ResourceHelper.logger is null the type and data both stay null.
                val typeValue = ResourceHelper.logger?.getGson()?.fromJson(typeElement, String::class.java)
                var returnType: java.lang.reflect.Type? = null
                when(typeValue?.lowercase(Locale.ROOT)){
                    TYPE_V3_SNIPPET_12 -> { returnType = V3ImageTextSnippetType12TypeToken().type
                    }
                    TYPE_V3_SNIPPET_32 -> { returnType = V3ImageTextSnippetType32TypeToken().type
                    }
                    TYPE_SNIPPET_69 -> { returnType = V2ImageTextSnippetType69TypeToken().type
                    }
                    TYPE_SNIPPET_70 -> { returnType = V2ImageTextSnippetType70TypeToken().type }
                    TYPE_SNIPPET_78 -> { returnType = V2ImageTextSnippetType78TypeToken().type
                    }
                }
                var data: UniversalRvData? = null
                returnType?.let {
                    // The payload key is the type string as received, not lowercased, for example
                    // {"type":"v2_image_text_snippet_type_70","v2_image_text_snippet_type_70":{...}}.
                    val dataElement = jsonObject?.get(typeValue)
                    data = ResourceHelper.logger?.getGson()?.fromJson(dataElement,it)
                }
                // The raw type is kept even when no case matched, so such objects carry a type
                // with null data.
                return HorizontalHybridData(type = typeValue, data = data)
            }
        }
    }
