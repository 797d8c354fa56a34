/*
 * Holds the CollectionData for one recycler row and notifies observers on each setItem; the
 * adapter interactions object is only stored.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class CollectionViewModel(val recyclerAdapter: DeprecatedInteractions?) :
    RecyclerItemViewModel<Any?>() {
    var collectionData: CollectionData? = null

    override fun setItem(item: Any?) {
        // This is a non-null cast, so a null item or any other type throws before notifyChange
        // runs.
        collectionData = (item as CollectionData)
        notifyChange()
    }
}
