/*
 * List item wrapping a nullable, reassignable review, reported with the fixed view type 125.
 */
package com.application.zomato.newRestaurant.models.merchantPost

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.zdatakit.restaurantModals.Review

class BrowserReviewData(var review: Review?) : CustomRestaurantData {

    override fun getType() = 125
}
