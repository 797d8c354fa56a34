/*
 * Gson model for a restaurant dining details section, used as a RestaurantSectionItem and exposing
 * its background colour through BgColorAware. Every field is null until Gson fills it from its
 * JSON key, and any caller can reassign title, subtitle and bgColor.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

class ResDiningDetailsData : RestaurantSectionItem, BgColorAware {

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: SubtitleData? = null

    /**
     * This field and the three below have private setters, so outside code can only read them.
     * Gson still writes them by reflection during parsing.
     */
    @SerializedName("icon")
    @Expose
    var icon: IconData? = null
        private set

    @SerializedName("rating_snippet")
    @Expose
    var ratingData: RatingSnippetItemData? = null
        private set

    @SerializedName("button")
    @Expose
    var button: ButtonData? = null
        private set

    @SerializedName("top_right_button")
    @Expose
    var rightButton: ButtonData? = null
        private set
}
