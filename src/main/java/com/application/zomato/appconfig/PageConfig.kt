/*
 * Reads a page config whose type field decides how its payload is parsed. The nested deserializer
 * reads the type string, maps its lowercase form to one of three config classes through their type
 * tokens, and parses the payload stored beside it.
 */
package com.application.zomato.appconfig

import com.library.zomato.commonskit.CommonsKit
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

/**
 * Gson builds this class only through the deserializer below, so configData, which has no
 * serialized name, is filled there and nowhere else.
 */
@JsonAdapter(PageConfig.PageConfigJsonDeserializer::class)
data class PageConfig(@Expose @SerializedName(TYPE_KEY) val type: String? = null, val configData: Any? = null) :
    Serializable {
    companion object {
        const val TYPE_KEY = "type"
        const val TYPE_RES_PAGE = "res"
        const val TYPE_MENU = "menu_page"
        const val TYPE_EDITION_TSP = "edition_tsp"
    }

    class PageConfigJsonDeserializer : JsonDeserializer<PageConfig> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): PageConfig {
            val jsonObj = json?.asJsonObject
            // A missing type key gives a null element, which Gson turns into a null type, and that
            // falls to the else branch.
            val type = CommonsKit.getGson().fromJson(jsonObj?.get(TYPE_KEY), String::class.java)
            // Lowercasing makes "MENU_PAGE" match TYPE_MENU, yet its payload is then read from the
            // key "MENU_PAGE"; any unknown type keeps the type string but leaves configData null.
            val configDataType = when (type?.lowercase(Locale.ROOT)) {
                TYPE_RES_PAGE -> ResPageTypeToken().type
                TYPE_MENU -> MenuApiTypeToken().type
                TYPE_EDITION_TSP -> EditionTspTypeToken().type
                else -> null
            }
            // The config payload is stored under a key named after the (unlowered) type value
            return PageConfig(type, configDataType?.let { CommonsKit.getGson().fromJson<Any>(jsonObj?.get(type), it) })
        }
    }
}
