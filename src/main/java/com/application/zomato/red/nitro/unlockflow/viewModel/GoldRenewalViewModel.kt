package com.application.zomato.red.nitro.unlockflow.viewModel

import com.application.zomato.red.nitro.unlockflow.data.GoldRenewalData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class GoldRenewalViewModel : RecyclerItemViewModel<GoldRenewalData>() {
    var renewalData: GoldRenewalData? = null
    /**
     * Set by the adapter only when its interaction implements GoldRenewalListener; otherwise null.
     */
    var listener: GoldRenewalListener? = null

    override fun setItem(item: GoldRenewalData?) {
        renewalData = item
        notifyChange()
    }

    interface GoldRenewalListener {
        fun onRenewClicked(url: String)
    }
}
