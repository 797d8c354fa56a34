/*
 * Data class row model that holds a title, a description and a badge image string.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

data class ResTrustworthyData(
    val title: String?,
    val description: String?,
    val badgeImage: String?
) : CustomRestaurantData {

    override fun getType(): Int {
        return 152
    }

}
