/*
 * Wraps a RestaurantCompact as a recycler item whose getType always returns the fixed view type
 * 532.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class RestaurantCompactData(val restaurant: RestaurantCompact, position: Int) : RecyclerItem {

    companion object {
        const val TYPE = 532
    }

    override fun getType() = TYPE
}
