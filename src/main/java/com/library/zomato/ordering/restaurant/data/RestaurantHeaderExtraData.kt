/*
 * Gson-mapped extra detail for a restaurant header, each field read from the JSON key named in its
 * SerializedName. It covers timing, cost, open status, establishment, cuisines, location, rating,
 * buttons, trailing blocks and custom timings. Every field is nullable and stays null when its key
 * is absent.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.data.ZTrailingBlockData

class RestaurantHeaderExtraData :  RestaurantSectionItem {

    @SerializedName("timing_desc")
    @Expose
    var timingDesc: RestaurantSectionHeaderItem? = null

    @SerializedName("cost_for_details")
    @Expose
    var costForDetails: TextData? = null

    /**
     * Filled from the restaurant_status key, so the property name differs from the JSON key.
     */
    @SerializedName("restaurant_status")
    @Expose
    var openNow: TextData? = null

    @SerializedName("establishment_str")
    @Expose
    var establishment: TextData? = null

    @SerializedName("cuisines_str")
    @Expose
    var cusinies: TextData? = null

    @SerializedName("location")
    @Expose
    var location: TextData? = null
        /**
         * The setters of location, callData and ratingSnippet are private, so only Gson or this
         * class assigns them.
         */
        private set

    @SerializedName("rating")
    @Expose
    var rating: RestaurantHeaderRatingData? = null

    @SerializedName("link_button")
    @Expose
    var linkButtonData: ButtonData? = null

    @SerializedName("call")
    @Expose
    var callData: ButtonData? = null
        private set

    @SerializedName("trailing_blocks")
    @Expose
    var trailingBlocks: List<ZTrailingBlockData>? = null

    @SerializedName("rating_snippet")
    @Expose
    var ratingSnippet: RatingSnippetItemData? = null
        private set

    @SerializedName("custom_timings")
    @Expose
    var customTimings: RestaurantHeaderTimingsData? = null

}
