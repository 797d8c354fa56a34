/*
 * Pairs a daily menu's timings with its list of dishes, and implementing RestaurantSectionItem
 * lets it sit among restaurant section items.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem

class DailyMenuItem : RestaurantSectionItem {

    @SerializedName("timings")
    @Expose
    var timings: DailyMenuItemTimings? = null

    @SerializedName("dishes")
    @Expose
    var dishes: List<DailyMenuDishItem>? = null

}
