/*
 * Holds the item bound to a selection row; ItemSelectionClickHandler reads selectedItem and passes
 * it to the listener given here.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.DeeplinkImageSource
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ItemSelectionViewModel(val listener: ItemSelectionListener?) : RecyclerItemViewModel<DeeplinkImageSource>() {
    /**
     * Null until setItem runs, and binding a null item clears it.
     */
    var selectedItem: DeeplinkImageSource? = null

    override fun setItem(item: DeeplinkImageSource?) {
        selectedItem = item
        notifyChange()
    }

    interface ItemSelectionListener {
        fun onItemSelected(selectedItem: DeeplinkImageSource)
    }
}
