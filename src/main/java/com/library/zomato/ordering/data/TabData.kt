/*
 * Models a tab whose body depends on its kind and parses it with its own Gson deserializer, hooked
 * in by @JsonAdapter. The deserializer reads id, title, is_selected, type and tab_top_image one by
 * one. It then uses the type to choose a class for tabData and parses the JSON field named by that
 * type. Key names live in the companion object so the annotations and the deserializer use the
 * same strings.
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
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(TabData.MasterTabDataJsonDeserializer::class)
data class TabData(
    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,

    @SerializedName(TITLE_KEY)
    @Expose
    var title: TextData? = null,

    @SerializedName(TYPE_KEY)
    @Expose
    var type: String? = null,

    @SerializedName(TYPE_TAB_TOP_IMAGE)
    @Expose
    var tabTopImageData: ImageData? = null,

    var tabData: Any? = null
) : Serializable {
    class MasterTabDataJsonDeserializer : JsonDeserializer<TabData?> {

        // Parses the tab payload stored under the key named by the tab type
        private fun deserializeJson(jsonObject: JsonObject?, tabType: String?): Any? {
            // The type is lowercased with the root locale, so "MENU" matches TAB_TYPE_MENU.
            val type: Type? = when (tabType?.lowercase(Locale.ROOT)) {
                // For example, a type of "reviews" selects ReviewApiResponseModel, and its body is
                // read from the "reviews" field.
                TAB_TYPE_RESTAURANT -> object : TypeToken<NewRestaurant?>() {}.type
                TAB_TYPE_MENU -> object : TypeToken<ZMenuInfo?>() {}.type
                TAB_TYPE_REVIEWS -> object : TypeToken<ReviewApiResponseModel?>() {}.type
                else -> null
            }
            // A null type, or any type other than restaurant, menu and reviews, leaves tabData
            // null while the other fields are still set.
            if (type == null) {
                return null
            }
            // The lookup uses the type as sent, not the lowercased form, so type "Menu" picks
            // ZMenuInfo but reads the "Menu" field. A missing field gives a null element and a
            // null result.
            val element: JsonElement? = jsonObject?.get(tabType)
            val gson = ZomatoNetworkHelper.getGson2()

            return gson.fromJson(element, type)
        }

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TabData {
            // asJsonObject throws if json is not a JSON object; a null json leaves every field
            // null.
            val jsonObject: JsonObject? = json?.asJsonObject
            val id   = jsonObject?.get(ID_KEY)
            val title = jsonObject?.get(TITLE_KEY)
            val isSelected = jsonObject?.get(IS_SELECTED_KEY)
            val typeElement = jsonObject?.get(TYPE_KEY)
            val topImage = jsonObject?.get(TYPE_TAB_TOP_IMAGE)

            // Each field is parsed on its own, so a missing key nulls only that one property.
            val tabId: String? = ZomatoNetworkHelper.getGson2().fromJson(id, String::class.java)
            val tabTitle: TextData? = ZomatoNetworkHelper.getGson2().fromJson(title, TextData::class.java)
            val tabSelected: Boolean? = ZomatoNetworkHelper.getGson2().fromJson(isSelected, Boolean::class.java)
            val tabType: String? = ZomatoNetworkHelper.getGson2().fromJson(typeElement, String::class.java)
            val tabTopImage: ImageData? = ZomatoNetworkHelper.getGson2().fromJson(topImage, ImageData::class.java)

            return TabData(
                id = tabId,
                isSelected = tabSelected,
                title = tabTitle,
                type = tabType,
                tabTopImageData = tabTopImage,
                tabData = deserializeJson(jsonObject, tabType)
            )
        }
    }

    companion object {
        const val ID_KEY = "id"
        const val IS_SELECTED_KEY = "is_selected"
        const val TITLE_KEY = "title"
        const val TYPE_KEY = "type"

        /**
         * TYPE_TAB_TOP_IMAGE is a JSON key, not a tab type. The TAB_TYPE_ values are lowercase to
         * match the lowercased type in deserializeJson.
         */
        const val TYPE_TAB_TOP_IMAGE = "tab_top_image"
        const val TAB_TYPE_RESTAURANT = "restaurant"
        const val TAB_TYPE_MENU = "menu"
        const val TAB_TYPE_REVIEWS = "reviews"
    }
}
