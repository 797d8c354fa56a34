/*
 * Connects an RvDataHolder to a recycler item view model. setItem stores the holder and pushes its
 * list into the adapter, and the saved-state methods keep the nested list's scroll state on the
 * holder, so that state travels with the data.
 */
package com.zomato.ui.android.mvvm.models

import android.os.Parcelable
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.viewmodel.RestaurantRecyclerViewModel
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.mvvm.data.RvDataHolder
import com.zomato.ui.android.mvvm.data.SavedStateAdapterHolder
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

abstract class RvViewModel<ITEM : RecyclerItem> : RecyclerItemViewModel<Any>(),
    SavedStateAdapterHolder<RecyclerView.Adapter<*>, Any> {

    var dataHolder: RvDataHolder<ITEM>? = null

    /**
     * Both casts are unchecked: the item must be an RvDataHolder and this object a
     * RestaurantRecyclerViewModel, or a ClassCastException is thrown.
     */
    final override fun setItem(item: Any) {
        this.dataHolder = item as RvDataHolder<ITEM>
        // the list is handed to the adapter of the restaurant view model
        (this as RestaurantRecyclerViewModel).adapter.replaceItems(item.dataList as List<Nothing>)
    }

    final override fun getSavedStateParcel(): Parcelable? = dataHolder?.savedState

    final override fun createItemAnimator(): RecyclerView.ItemAnimator = DefaultItemAnimator()

    final override fun restoreSavedState(parcelable: Parcelable) {
        dataHolder?.savedState = parcelable
    }
}
