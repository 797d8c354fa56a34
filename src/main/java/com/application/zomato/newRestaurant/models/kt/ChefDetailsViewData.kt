/*
 * Restaurant list item wrapping a chef detail, with mutable feedback-visibility and expansion
 * flags and the fixed view type 139.
 */
package com.application.zomato.newRestaurant.models.kt

import com.application.zomato.data.ChefDetail
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class ChefDetailsViewData(val chefDetail: ChefDetail) : CustomRestaurantData {

    var shouldShowFeedback = true

    var isExpanded = false

    override fun getType(): Int {
        return 139
    }
}
