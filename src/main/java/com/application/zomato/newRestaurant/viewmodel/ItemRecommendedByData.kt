/*
 * Restaurant-page item pairing an optional description with a list of strings. getType always
 * reports the fixed view type 162.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantData
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

data class ItemRecommendedByData(
    val description: String?,
    val list: ArrayList<String>

): BaseRestaurantData(), CustomRestaurantData {
    override fun getType(): Int {
        return 162
    }
}
