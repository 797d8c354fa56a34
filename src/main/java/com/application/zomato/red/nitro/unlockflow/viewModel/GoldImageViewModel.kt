/*
 * Holds the image row's data for binding: setItem keeps the given item, even null, then
 * notifyChange tells bindings to refresh.
 */
package com.application.zomato.red.nitro.unlockflow.viewModel

import com.application.zomato.red.nitro.unlockflow.data.GoldUrlData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class GoldImageViewModel : RecyclerItemViewModel<GoldUrlData>() {
    var imageData: GoldUrlData? = null

    override fun setItem(item: GoldUrlData?) {
        imageData = item
        notifyChange()
    }
}
