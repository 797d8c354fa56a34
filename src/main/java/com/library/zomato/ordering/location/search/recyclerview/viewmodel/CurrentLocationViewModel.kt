/*
 * Row view model that stores a current-location item and tells bound views to refresh when it
 * changes.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel

import android.view.View
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemDataV2
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class CurrentLocationViewModel(val clickListener: View.OnClickListener) : RecyclerItemViewModel<Any?>() {

    var item: CurrentLocationItemDataV2? = null

    override fun setItem(data: Any?) {
        // Null clears the item; a non-null value of any other type throws ClassCastException.
        item = data as CurrentLocationItemDataV2?
        notifyChange()
    }
}
