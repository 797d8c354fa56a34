package com.zomato.crystal.util

/**
 * Told by SystemDialogWatcher when the system closes its dialogs because the user pressed the
 * home key or opened recent apps.
 */
interface SheetEventListener {
    fun onHomeKeyPressed()
    fun onRecentAppsPressed()
}
