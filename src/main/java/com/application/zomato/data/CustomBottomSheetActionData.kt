/*
 * Parses a bottom sheet action whose payload class depends on its type field. @JsonAdapter sends
 * parsing through the nested deserializer. The deserializer reads type, picks Subtab for PAGE_NSA
 * or CalvizoFeedBottomSheetData for PAGE_CALVIZO, and parses the payload with the Gson instance
 * from ResourceHelper. Unknown types or a null logger leave data null.
 */
package com.application.zomato.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.Subtab
import com.zomato.crystal.data.ResourceHelper
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(CustomBottomSheetActionData.CustomBottomSheetDeserializer::class)
data class CustomBottomSheetActionData(
    @SerializedName(PAGE_TYPE) @Expose val type: String? = null,
    var data: Any? = null
) : Serializable {

    companion object {
        const val PAGE_TYPE = "type"
        const val PAGE_NSA = "PAGE_NSA"
        const val PAGE_CALVIZO = "PAGE_CALVIZO"
    }

    class CustomBottomSheetDeserializer : JsonDeserializer<CustomBottomSheetActionData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CustomBottomSheetActionData {
            // A null element yields a result with both type and data null.
            val jsonObject = json?.asJsonObject
            val type = jsonObject?.get(PAGE_TYPE)?.asString

            return CustomBottomSheetActionData(
                type,
                deserializeJson(jsonObject, type)
            )
        }

        private fun deserializeJson(
            jsonObject: JsonObject?,
            pageType: String?
        ): Any? {
            // Matching ignores case, but the payload key keeps the original spelling, so type
            // "page_nsa" selects Subtab and looks under "page_nsa" before "data".
            val type = when (pageType?.uppercase(Locale.ROOT)) {
                PAGE_NSA -> {
                    object : TypeToken<Subtab>() {}.type
                }
                PAGE_CALVIZO -> {
                    object : TypeToken<CalvizoFeedBottomSheetData>() {}.type
                }
                else -> {
                    // Returning here skips Gson entirely, so unknown types keep their type string
                    // with null data.
                    return null
                }
            }

            // Payload sits under the page type key, else under "data"
            return ResourceHelper
                .logger
                ?.getGson()
                ?.fromJson<Any>(jsonObject?.get(pageType) ?: jsonObject?.get("data"), type)
        }
    }
}
