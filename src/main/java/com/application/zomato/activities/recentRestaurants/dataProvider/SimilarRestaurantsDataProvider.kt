/*
 * Supplies similar restaurants straight from the bundle it is built with, without any fetch: the
 * list and header are read once at construction.
 */
package com.application.zomato.activities.recentRestaurants.dataProvider

import android.os.Bundle
import com.application.zomato.activities.recentRestaurants.RecentRestaurantsRepository
import com.application.zomato.activities.recentRestaurants.RestaurantsListBinder
import com.zomato.commons.helpers.ListUtils
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class SimilarRestaurantsDataProvider(bundle: Bundle?) : RecentRestaurantsRepository.RecentRestaurantsHost {

    /**
     * The as? cast turns a missing bundle, a missing key or a value of another type into null,
     * which setDataListener then treats like an empty list.
     */
    private val restaurants: ArrayList<RestaurantCompact?>? =
        bundle?.getSerializable("similar_restaurant_list").let { it as? ArrayList<RestaurantCompact?>? }
    private val header: String? =
        bundle?.getString("similar_restaurant_header")

    override fun setDataListener(binder: RestaurantsListBinder) {
        if (ListUtils.isNullOrEmpty(restaurants)) {
            val repository = binder.repository
            repository.listener?.onCancel()
        } else {
            binder.onRestaurantsLoaded(restaurants)
        }
    }

    override fun getHeaderTitle(): String {
        // Without a header extra the title is an empty string.
        return header ?: ""
    }

    companion object
}
