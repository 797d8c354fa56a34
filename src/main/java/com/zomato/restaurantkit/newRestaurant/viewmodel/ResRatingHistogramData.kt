/*
 * Row model for the rating histogram that carries the user rating, the review count text and the
 * histogram entries; data class equality compares these three fields.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.data.Histogram
import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantData
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.zdatakit.userModals.UserRating

data class ResRatingHistogramData(
    val userRating: UserRating?,
    val reviewsCount: String?,
    val histogramArray: ArrayList<Histogram>?
    ) : BaseRestaurantData(), CustomRestaurantData{

    override fun getType(): Int {
        return 164
    }
}
