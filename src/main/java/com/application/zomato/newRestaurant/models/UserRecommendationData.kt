/*
 * Restaurant-page row with a required subtitle and a mutable integer action; getType returns 138.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantData
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class UserRecommendationData(val subtitle: String, var action: Int) : BaseRestaurantData(), CustomRestaurantData {

    override fun getType() = 138
}
