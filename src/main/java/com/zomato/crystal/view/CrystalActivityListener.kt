package com.zomato.crystal.view

import com.zomato.crystal.util.SheetEventListener

/**
 * Dismissing or cancelling a sheet both allow the activity to enter PiP again.
 */
class CrystalActivityListener(
    private val activity: CrystalActivityV2
) : SheetEventListener {

    override fun onSheetDismissed() {
        activity.shouldEnterPip = true
    }

    override fun onSheetCancelled() {
        activity.shouldEnterPip = true
    }
}
