/*
 * Converts one action-card JSON object into a BaseActionCardData. Each top-level key is parsed on
 * its own with the Gson from NetworkHelper.getGson2(), and a missing key gives a null field. The
 * nested "data" object is parsed into a class chosen by its own "type" value. The top-level "type"
 * and "tracking_data" values are set on the card after it is constructed.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import java.lang.reflect.Type
import java.util.Locale

class ActionCardDataDeseralizer : JsonDeserializer<BaseActionCardData> {

    companion object {}

    /**
     * If json is null, every lookup gives a null element and Gson returns null for it, so the
     * result is a card whose fields are all null.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BaseActionCardData {
        val baseJson = json?.asJsonObject
        val type = baseJson?.get("type")
        val gson = NetworkHelper.getGson2()
        val titleElem = gson.fromJson(baseJson?.get("title"), TextData::class.java)
        val subtileElem = gson.fromJson(baseJson?.get("subtitle"), TextData::class.java)
        val colorData = gson.fromJson(baseJson?.get("bg_color"), ColorData::class.java)
        val tagElem = gson.fromJson(baseJson?.get("tag"), TagData::class.java)
        val topImage = gson.fromJson(baseJson?.get("top_image"), ImageData::class.java)
        val icon = gson.fromJson(baseJson?.get("right_icon"), IconData::class.java)
        // bottom_tags is parsed as an array and then copied into a mutable list, so the card's
        // bottomTags is null when the key is absent.
        val tagsTemp = gson.fromJson(baseJson?.get("bottom_tags"), Array<TagData>::class.java)
        val tags = tagsTemp?.toMutableList()
        val clickAction = gson.fromJson(baseJson?.get("click_action"), ActionItemData::class.java)
        val bottomButton = gson.fromJson(baseJson?.get("bottom_button"), ButtonData::class.java)
        val imageTagBottomContainer = gson.fromJson(baseJson?.get("image_tag_container"), ImageTagBottomContainer::class.java)
        // A missing "data" key gives null and no additional data, but a "data" value that is not a
        // JSON object makes asJsonObject throw.
        val data = json?.asJsonObject?.get("data")?.asJsonObject
        val dataType = data?.get("type")?.asString

        var result: AdditionalActionCardMarker? = null
        if(dataType != null) {
            // The additional data's concrete class depends on the section type of the card
            val dataTokenType = when (dataType.uppercase(Locale.getDefault())) {
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TSB_GOLD.type -> GoldAdditionalActionCardDataToken().type
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TSB_ZPAY.type -> ZPayAdditionalActionCardDataToken().type
                else -> BaseAdditionalActionCardDataToken().type
            }

            if(dataTokenType != null) {
                // The raw "data" element is parsed again into the chosen type, so its "type" key
                // also lands in the parsed object.
                result = NetworkHelper.getGson2().fromJson(baseJson?.get("data"), dataTokenType)
            }
        }

        return BaseActionCardData(title = titleElem, subtitle = subtileElem, bgColor = colorData, tag = tagElem, additionalData = result, topImage = topImage, rightIcon = icon, bottomTags = tags, clickAction = clickAction, bottomButton = bottomButton, imageTagContainer = imageTagBottomContainer).apply {
            // trackingDataList and type are not constructor parameters, so they are assigned
            // inside apply on the new card.
            trackingDataList = gson.fromJson(baseJson?.get("tracking_data"), TrackingDataListToken().type)
            this.type = type?.asString
        }
    }
}
