/*
 * Runs one of four deferred UI actions, chosen by kind: 0 queries a cart fragment's pending
 * refresh, 1 dismisses a dialog, 2 starts the activity's cart view model, and any other value
 * applies the sticky tab's height to the tab fragment.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class MenuActionRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // The target must match the kind, since each branch casts it unchecked and a mismatch
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val baseCartFragment = target as BaseCartFragment
                baseCartFragment.cartState?.hasPendingRefresh()
            }
            1 -> {
                val customDialog = target as CustomDialog
                customDialog.dismiss()
            }
            2 -> {
                val menuCartActivity = target as MenuCartActivity
                val cartViewModel = menuCartActivity.cartViewModel
                cartViewModel?.start()
            }
            else -> {
                val tabFragment = target as MenuTabFragment
                // The height is read when the runnable runs; before the view is measured it is 0,
                // which then becomes both the sticky offset and the max offset.
                val measuredHeight = tabFragment.stickyTabSnippetType5.measuredHeight
                tabFragment.stickyTopOffset = measuredHeight
                measuredHeight.let {
                    tabFragment.expandCollapseUtil?.maxOffset = it
                }
            }
        }
    }
}
