package com.zomato.crystal.view

import com.zomato.crystal.util.SheetEventListener

/**
 * Pressing home or opening recent apps both allow the activity to enter PiP on the next leave hint.
 */
class CrystalActivityListener(
    private val activity: CrystalActivityV2
) : SheetEventListener {

    override fun onHomeKeyPressed() {
        activity.shouldEnterPip = true
    }

    override fun onRecentAppsPressed() {
        activity.shouldEnterPip = true
    }
}
