/*
 * Recycler row view model for footers; setItem keeps no state and sends no change notice.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.models.FooterData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class FooterViewModel : RecyclerItemViewModel<Any?>() {
    override fun setItem(item: Any?) {
        // Throws ClassCastException when the item is neither null nor FooterData.
        val footerData = item as FooterData?
    }
}
