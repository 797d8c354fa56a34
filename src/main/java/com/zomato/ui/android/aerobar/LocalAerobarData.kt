/*
 * Pairs an aerobar type string with a payload whose class depends on that type. The attached
 * deserializer reads the type, picks a target type for known values, and parses the element stored
 * under a key named by that value. Unknown types keep the type but leave data null.
 */
package com.zomato.ui.android.aerobar

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Gson sends every parse of this class through the deserializer below instead of reading fields
 * reflectively.
 */
@JsonAdapter(LocalAerobarData.LocalAerobarDataJsonDeserializer::class)
data class LocalAerobarData(
    @Expose
    @SerializedName(TYPE_KEY)
    val type: String? = null,
    val data: Any? = null
) : Serializable {

    class LocalAerobarDataJsonDeserializer : JsonDeserializer<Any?> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
            val jsonObject = json?.asJsonObject

            // A missing type element gives a null type; a non-object json throws on asJsonObject.
            val type = ZomatoNetworkHelper.getGson2().fromJson<String>(jsonObject?.get(TYPE_KEY), String::class.java)
            // Matching is case-insensitive, so "O2_SAVED_CART" also selects the saved-cart token.
            val typeToken: Type? = when (type?.lowercase()) {
                TYPE_O2_SAVED_CART -> AerobarSavedCartTypeToken().type
                else -> null
            }

            var data: JsonElement?
            var finalData: Any? = null

            if (typeToken != null) {
                // The payload sits under a key named after the type value
                data = jsonObject?.get(type)
                // The lookup above uses the original casing, so "O2_Saved_Cart" reads the
                // "O2_Saved_Cart" key.
                finalData = ZomatoNetworkHelper.getGson2().fromJson<Any?>(data, typeToken)
            }

            return LocalAerobarData(
                type,
                finalData
            )
        }
    }

    companion object {
        const val TYPE_KEY = "type"
        const val TYPE_O2_SAVED_CART = "o2_saved_cart"
    }
}
