/*
 * Gson-mapped model for a table booking section, holding a title, two subtitle lines, an optional
 * button and a list of time slots, usable wherever a RestaurantSectionItem is expected.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves it null;
 * the slots key fills timings.
 */
class TableBookingItemData(
        @Expose @SerializedName("title")
        val title: TextData? = null,
        @Expose @SerializedName("subtitle1")
        val subtitle1: TextData? = null,
        @Expose @SerializedName("subtitle2")
        val subtitle2: TextData? = null,
        @Expose @SerializedName("button")
        val button: ButtonData? = null,
        @Expose @SerializedName("slots")
        val timings: List<TableBookingTimingItemData>? = null): RestaurantSectionItem
