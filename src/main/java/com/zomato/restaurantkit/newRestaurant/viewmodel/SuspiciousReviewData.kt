/*
 * Data class row model that carries one optional spam text string and has its own constant type
 * code.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantData
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

data class SuspiciousReviewData(
    val spamText: String?
): BaseRestaurantData(), CustomRestaurantData {

    override fun getType(): Int {
        return 166
    }

}
