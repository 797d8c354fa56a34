/*
 * Receives the loaded recently viewed restaurants and forwards them to the binder, or cancels
 * through the repository listener when there are none.
 */
package com.application.zomato.activities.recentRestaurants.dataProvider

import com.application.zomato.activities.recentRestaurants.RecentRestaurantsRepository
import com.application.zomato.activities.recentRestaurants.RestaurantsListBinder
import com.application.zomato.app.RecentlyViewedRestaurantsTask
import com.application.zomato.data.Restaurant
import com.zomato.commons.helpers.ListUtils
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class RecentRestaurantsTask(binder: RestaurantsListBinder?) : RecentlyViewedRestaurantsTask() {

    /**
     * Held as the update-listener type, so each use casts back to RestaurantsListBinder; a null
     * binder turns both branches into no-ops.
     */
    private val callback: RecentRestaurantsRepository.RecentRestaurantsHost.RestaurantsListUpdateListener? = binder

    override fun onRestaurantsLoaded(restaurants: ArrayList<Restaurant?>?) {
        // A null or empty list calls onCancel on the repository's listener, if one is set, instead
        // of delivering an empty list.
        if (ListUtils.isNullOrEmpty(restaurants)) {
            if (callback != null) {
                val repository = (callback as RestaurantsListBinder).repository
                repository.listener?.onCancel()
            }
        } else {
            if (callback != null) {
                (callback as RestaurantsListBinder).onRestaurantsLoaded(restaurants as ArrayList<RestaurantCompact?>?)
            }
        }
    }
}
