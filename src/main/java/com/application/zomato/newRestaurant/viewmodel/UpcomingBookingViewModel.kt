/*
 * Keeps one upcoming booking for a recycler row and an optional restaurant listener for its view.
 * setItem casts the item, accepting null, and calls notifyChange.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.application.zomato.newRestaurant.models.UpcomingBookingData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class UpcomingBookingViewModel(val listener: RestaurantInteractionListener?) : RecyclerItemViewModel<Any?>() {
    var bookingData: UpcomingBookingData? = null

    override fun setItem(data: Any?) {
        bookingData = data as UpcomingBookingData?
        notifyChange()
    }
}
