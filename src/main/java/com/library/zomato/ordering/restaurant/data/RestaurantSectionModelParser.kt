/*
 * Builds a RestaurantSectionModel by hand from one section's JSON object. It copies the separator
 * flag and the section type, parses the header, footer and item list with the shared Gson
 * instance, and then derives the item count from the type and the list size. Gson reaches this
 * reader for RestaurantSectionModel through that class's @JsonAdapter.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.reflect.Type

class RestaurantSectionModelParser: JsonDeserializer<RestaurantSectionModel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RestaurantSectionModel {
        val sectionModel = RestaurantSectionModel()
        // The input must be a JSON object; any other element fails this cast.
        val sectionJsonObject = json as JsonObject
        val header = sectionJsonObject[RestaurantSectionModel.HEADER]
        val footer = sectionJsonObject[RestaurantSectionModel.FOOTER]
        val hideSeparator = sectionJsonObject[RestaurantSectionModel.HIDE_SEPARATOR]
        // A missing key gives null here and replaces the model's false default.
        sectionModel.hideSectionSeparator = hideSeparator?.asBoolean
        // "section_type" is required: without it the element is null and this call fails.
        val sectionType = sectionJsonObject[RestaurantSectionModel.SECTION_TYPE].asString
        sectionModel.sectionType = sectionType
        // An absent header or footer key passes null to Gson, which returns null for it.
        sectionModel.header = ZomatoNetworkHelper.getGson2().fromJson(
            header,
            object : TypeToken<RestaurantSectionHeader?>() {}.type
        ) as RestaurantSectionHeader?
        sectionModel.footer = ZomatoNetworkHelper.getGson2().fromJson(
            footer,
            object : TypeToken<RestaurantSectionFooter?>() {}.type
        ) as RestaurantSectionFooter?
        sectionModel.sectionItems = ZomatoNetworkHelper.getGson2().fromJson(
            sectionJsonObject[RestaurantSectionModel.SECTION_ITEMS],
            object : TypeToken<List<BaseRestaurantSectionItemData?>?>() {}.type
        ) as List<BaseRestaurantSectionItemData>?
        val itemCount: Int = getSectionItemsCount(sectionType, sectionModel.sectionItems?.size)
        sectionModel.sectionItemCount = itemCount
        return sectionModel
    }

    private fun getSectionItemsCount(sectionType: String, entityCount: Int?): Int {
        return when (sectionType) {
            RestaurantSectionModel.SECTION_RES_DAILY_MENU,
            RestaurantSectionModel.SECTION_RES_BRUNCH,
            RestaurantSectionModel.SECTION_RES_BUFFET,
            RestaurantSectionModel.SECTION_RES_EVENTS,
            RestaurantSectionModel.SECTION_RES_POSTS -> RestaurantSectionModel.SECTION_ITEMS_LIMIT
            else -> entityCount ?: 0
        }
    }

}
