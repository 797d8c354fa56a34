/*
 * Holds the disclaimer row's data for binding: setItem stores the item, null included, and
 * notifyChange makes bound views re-read their values.
 */
package com.application.zomato.red.nitro.unlockflow.viewModel

import com.application.zomato.red.nitro.unlockflow.data.GoldIconTextData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class GoldDisclaimerViewModel : RecyclerItemViewModel<GoldIconTextData>() {
    var disclaimerData: GoldIconTextData? = null

    override fun setItem(item: GoldIconTextData?) {
        disclaimerData = item
        notifyChange()
    }
}
