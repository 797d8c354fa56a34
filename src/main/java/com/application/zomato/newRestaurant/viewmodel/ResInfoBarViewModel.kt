/*
 * Holds a restaurant info bar's data and an optional actions listener for one recycler row.
 * Bindings fetch its action buttons by position after setItem replaces the data.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.library.zomato.ordering.data.UserActionButton
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ResInfoBarViewModel(val listener: RestaurantActions?) : RecyclerItemViewModel<Any?>() {
    var infoBarData: ItemResInfoBarData? = null

    /**
     * Returns null for an index at or past the button count, or when the data or its buttons are
     * missing. For example, with 2 buttons, index 2 gives null.
     */
    fun getButtonAt(index: Int): UserActionButton? =
        if ((infoBarData?.buttons?.size ?: 0) > index) {
            infoBarData?.buttons?.get(index)
        } else {
            null
        }

    override fun setItem(data: Any?) {
        infoBarData = data as ItemResInfoBarData?
        notifyChange()
    }
}
