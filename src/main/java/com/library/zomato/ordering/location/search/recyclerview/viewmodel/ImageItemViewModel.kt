/*
 * Stores an image row's data: setItem casts the value, allowing null, and calls notifyChange so
 * bound views re-read item.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel

import com.library.zomato.ordering.location.search.recyclerview.data.ImageItemData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ImageItemViewModel : RecyclerItemViewModel<Any?>() {
    var item: ImageItemData? = null

    override fun setItem(data: Any?) {
        item = data as ImageItemData?
        notifyChange()
    }
}
