/*
 * Holds the renewal row's data and an optional listener for binding; setItem stores the item, null
 * allowed, and notifies bindings, while the listener stays null unless assigned.
 */
package com.application.zomato.red.nitro.unlockflow.viewModel

import com.application.zomato.red.nitro.unlockflow.data.GoldActionData2
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class GoldRenewalViewModel : RecyclerItemViewModel<GoldActionData2>() {
    var renewalData: GoldActionData2? = null
    var listener: GoldRenewalListener? = null

    override fun setItem(item: GoldActionData2?) {
        renewalData = item
        notifyChange()
    }

    interface GoldRenewalListener {
        fun onRenewClicked(url: String)
    }
}
