/*
 * Holds the header row's data for binding; setItem swaps in the new item and calls notifyChange so
 * bound views refresh.
 */
package com.application.zomato.red.nitro.unlockflow.viewModel

import com.application.zomato.red.nitro.unlockflow.data.UnlockVisitData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class UnlockHeaderViewModel : RecyclerItemViewModel<UnlockVisitData>() {
    /**
     * Starts as a non-null value, so bindings can read it before the first setItem.
     */
    var headerData = UnlockVisitData("", "", "", "", "")

    override fun setItem(item: UnlockVisitData) {
        headerData = item
        notifyChange()
    }
}
