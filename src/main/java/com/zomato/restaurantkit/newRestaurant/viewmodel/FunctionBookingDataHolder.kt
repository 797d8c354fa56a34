/*
 * Immutable row model for function booking with four nullable strings; getType returns a constant
 * code.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class FunctionBookingDataHolder(
    val title: String?,
    val description: String?,
    val numbers: String?,
    val image: String?
) : CustomRestaurantData {
    override fun getType(): Int {
        return 154
    }
}
