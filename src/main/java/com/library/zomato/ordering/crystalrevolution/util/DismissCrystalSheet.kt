package com.library.zomato.ordering.crystalrevolution.util

import android.content.Context
import android.content.ContextWrapper
import com.zomato.crystal.view.SheetActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Asks the crystal page hosting [context] to dismiss its sheet, the same request the crystal
 * fragment sends (SheetActionListener.onSheetDismissRequested). Returns true when such a host was
 * found, so the caller need not finish the activity itself; false when the context is not a
 * crystal page. Both callers pass no action, so [actionItemData] is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun dismissCrystalSheet(context: Context?, actionItemData: ActionItemData?): Boolean {
    // Unwraps context wrappers down to the activity, as CommonUtils3.findActivity does.
    var current = context
    while (current !is SheetActionListener && current is ContextWrapper) current = current.baseContext
    val host = current as? SheetActionListener ?: return false
    host.onSheetDismissRequested()
    return true
}
