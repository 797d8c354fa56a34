/*
 * Restaurant summary that adds a deeplink read from JSON; trackInfo has no serialized name and
 * starts as an empty PlaceholderData.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class DeeplinkRestaurantCompact : RestaurantCompact() {
    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null

    val trackInfo: PlaceholderData = PlaceholderData()
}
