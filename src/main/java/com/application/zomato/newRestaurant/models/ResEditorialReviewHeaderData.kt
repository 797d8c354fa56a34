/*
 * Immutable header model of view type 145 with an optional image and header text.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantData
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class ResEditorialReviewHeaderData(
        val headerImage: String?,
        val headerText: String?) : BaseRestaurantData(), CustomRestaurantData {

    override fun getType(): Int = 145
}
