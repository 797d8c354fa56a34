package com.library.zomato.ordering.aod

import com.oplus.flashbacksdk.FlashViewsManager
import com.zomato.crystal.data.AodData

internal class AodFlashCallback(val aodData: AodData?) : FlashViewsManager.ViewsListener {

    // Drops the cached manager so the next update builds a new one
    override fun notifyChanged() {
        AODManager.flashViewsManager = null
    }

    // Fills the views with the order's title and subtitle and shows them
    override fun onConnected() {
        // Throws if aodData or its title is null; startAod builds this callback only after
        // checking the title is non-empty.
        AODManager.flashViewsManager?.addTitle(aodData!!.title!!)
        aodData?.subtitle?.let {
            AODManager.flashViewsManager?.addLabel(it)
        }
        AODManager.flashViewsManager?.showViews()
    }
}
