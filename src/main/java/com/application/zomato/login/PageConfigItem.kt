/*
 * Gson turns a JSON object into a PageConfigItem whose data type depends on its "type" field. The
 * @JsonAdapter annotation sends all parsing of this class through PageConfigItemDeserializer. That
 * deserializer maps the type string to a TypeToken, then parses the sibling field named after the
 * type, so {"type":"o2_cart","o2_cart":{...}} fills pageConfigItemData from the "o2_cart" object.
 * An unknown type or an absent sibling leaves the data null but keeps the type.
 */
package com.application.zomato.login

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Exact type of data depends upon type.
 */
@JsonAdapter(PageConfigItem.PageConfigItemDeserializer::class)
data class PageConfigItem(
    @SerializedName(TYPE)
    @Expose
    val type: String? = null,
    val pageConfigItemData: Any? = null
) : Serializable {

    companion object {
        const val TYPE = "type"
        const val TYPE_O2_HISTORY_PAGE = "o2_history"
        const val TYPE_MENU_INTERSTITIAL = "menu_interstitial"
        const val TYPE_BRAND_REFERRAL = "reward_game"
        const val TYPE_O2_CART = "o2_cart"
        const val TYPE_SETTINGS_PAGE = "settings"
    }

    class PageConfigItemDeserializer : JsonDeserializer<PageConfigItem> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): PageConfigItem {
            // asJsonObject throws when the element is not a JSON object, so only a null element
            // yields a null type here.
            val typeName = json?.asJsonObject?.get(TYPE)?.asString
            val jsonObject = json?.asJsonObject
            var retItem: Any? = null
            typeName?.let { type ->
                val tt = when (type) {
                    TYPE_O2_HISTORY_PAGE -> HistoryPageConfigTypeToken().type
                    TYPE_MENU_INTERSTITIAL -> MenuInterstitialConfigTypeToken().type
                    TYPE_BRAND_REFERRAL -> BrandReferralConfigTypeToken().type
                    TYPE_O2_CART -> CartConfigTypeToken().type
                    TYPE_SETTINGS_PAGE -> SettingsPageConfigTypeToken().type
                    else -> null
                }

                tt?.let { type ->
                    retItem = jsonObject?.get(typeName)?.let {
                        // A new Gson is built on every call and the passed context is ignored, so
                        // only @Expose fields of the nested class are filled and the outer Gson's
                        // settings do not apply.
                        val gsonBuilder = GsonBuilder()
                        gsonBuilder.excludeFieldsWithoutExposeAnnotation()
                        gsonBuilder
                            .create()
                            .fromJson<Any>(it, type)
                    }
                }
            }
            return PageConfigItem(typeName, retItem)
        }
    }
}
