/*
 * Data class row model for the rating streak section, with an optional title and the streak
 * entries that RatingStreakViewModel reads.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.data.RatingStreak
import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantData
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

data class ResRatingStreakData (
    val ratingStreakTitle: String?,
    val ratingStreakArray: ArrayList<RatingStreak>?
): BaseRestaurantData(), CustomRestaurantData{

    override fun getType(): Int {
        return 165
    }
}
