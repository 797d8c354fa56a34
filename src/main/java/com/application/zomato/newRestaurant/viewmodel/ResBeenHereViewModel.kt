/*
 * Keeps the been-here data for one restaurant row, plus an optional interaction listener for the
 * bound view. setItem casts the item, accepting null, then calls notifyChange.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.animations.ScaleAnimationHelper
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.application.zomato.newRestaurant.models.ResBeenHereData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ResBeenHereViewModel(val listener: RestaurantInteractionListener?) : RecyclerItemViewModel<Any?>() {
    var beenHereData: ResBeenHereData? = null

    override fun setItem(data: Any?) {
        beenHereData = data as ResBeenHereData?
        ScaleAnimationHelper(null)
        notifyChange()
    }
}
