/*
 * Gson builds an AutoScrollToSection through the nested deserializer named in @JsonAdapter, not by
 * field reflection. The deserializer first reads the section_type string. It then uses that string
 * both to pick a payload type and as the key of the object to parse. Both reads go through the
 * Gson held by ResourceHelper.logger, so a null logger or Gson gives a null type and null data.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(AutoScrollToSection.AutoScrollToSectionJsonDeserializer::class)
open class AutoScrollToSection(
    @SerializedName(TYPE_KEY)
    @Expose
    val sectionType: String? = null,
    val data: Any? = null
) : Serializable {

    companion object {
        const val ORDER_ITEM_CARD = "order_item_card"
        const val CATEGORY_HEADER = "category_header"
        const val MENU_ITEM = "menu_item"
        const val TYPE_KEY = "section_type"
    }

    class AutoScrollToSectionJsonDeserializer : JsonDeserializer<AutoScrollToSection> {

        private fun deserializeJson(jsonObject: JsonObject?, type: String?): Any? {
            // Matching lowercases with Locale.ROOT, so "MENU_ITEM" matches menu_item. All three
            // known types map to AutoScrollToSectionData. Any other type, or a null one, gives a
            // null token and so null data.
            val typeToken: Type? = when (type?.lowercase(Locale.ROOT)) {
                ORDER_ITEM_CARD -> object : TypeToken<AutoScrollToSectionData>() {}.type
                CATEGORY_HEADER -> object : TypeToken<AutoScrollToSectionData>() {}.type
                MENU_ITEM -> object : TypeToken<AutoScrollToSectionData>() {}.type
                else -> null
            }
            return if (typeToken != null) {
                // The payload key is type as received, not lowercased. For section_type menu_item
                // the payload is jsonObject["menu_item"]. A missing key passes null, which Gson
                // turns into null.
                ResourceHelper.logger?.gson?.fromJson<Any>(jsonObject?.get(type), typeToken)
            } else null
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): AutoScrollToSection {
            // A null json gives a null jsonObject. Gson's asJsonObject throws if json is an array
            // or a primitive.
            val jsonObject = json?.asJsonObject
            val type = ResourceHelper.logger?.gson?.fromJson(jsonObject?.get(TYPE_KEY),String::class.java)
            return AutoScrollToSection(
                sectionType = type,
                data = deserializeJson(jsonObject, type)
            )
        }
    }
}
