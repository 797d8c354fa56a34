/*
 * Holds compact restaurant data for a list row and a listener for selecting that restaurant.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.RestaurantCompactData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class RestaurantCompactViewModel(val listener : RestaurantCompactListener?) : RecyclerItemViewModel<RestaurantCompactData>() {

    /**
     * A placeholder with an empty RestaurantCompact and zero stays until setItem runs; binding a
     * null item replaces it with null.
     */
    var data: RestaurantCompactData? = RestaurantCompactData(
        RestaurantCompact(),
        0
    )

    override fun setItem(item: RestaurantCompactData?) {
        data = item
        notifyChange()
    }

    interface RestaurantCompactListener {
        fun onRestaurantSelected()
    }
}
