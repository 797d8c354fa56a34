package com.library.zomato.ordering.aod

import com.oplus.flashbacksdk.FlashViewsManager
import com.zomato.crystal.data.AodData

internal class AodFlashCallback(val aodData: AodData?) : FlashViewsManager.b {

    // Drops the cached manager so the next update builds a new one
    override fun a() {
        AODManager.flashViewsManager = null
    }

    // Fills the views with the order's title and subtitle and shows them
    override fun b() {
        // Throws if aodData or its title is null; startAod builds this callback only after
        // checking the title is non-empty.
        AODManager.flashViewsManager?.d(aodData!!.title!!)
        aodData?.subtitle?.let {
            AODManager.flashViewsManager?.c(it)
        }
        AODManager.flashViewsManager?.e()
    }
}
