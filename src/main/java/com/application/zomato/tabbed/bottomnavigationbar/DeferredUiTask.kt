/*
 * A Runnable with two unrelated jobs, chosen by which constructor is used. The bar constructor
 * selects a tab on a BottomNavigationBar. The RetryFragment constructor sizes a bottom sheet to a
 * base height plus the fragment's cross-button container. Both constructors store their inputs in
 * the shared target, argument and offset fields, and run() casts these back according to kind. The
 * meaning of each field therefore depends on which constructor ran.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import payments.zomato.paymentkit.retry.RetryFragment

class DeferredUiTask : Runnable {

    constructor(target: BottomNavigationBar, tabCount: Int?, tabIndex: Int) {
        kind = 0
        this.target = target
        argument = tabCount
        offset = tabIndex
    }

    constructor(target: RetryFragment, baseHeight: Int, sheetView: View) {
        kind = 1
        this.target = target
        offset = baseHeight
        argument = sheetView
    }

    private val kind: Int
    private val target: Any?
    private val argument: Any?
    private val offset: Int

    override fun run() {
        when (kind) {
            0 ->
                run {
                    val bar = target as BottomNavigationBar
                    val tabCount = argument as Int
                    var tabIndex = offset
                    val vp = bar.viewPager
                    // Stops when there is no pager, or when the pager's current item is at or
                    // beyond tabCount.
                    val currentItem = vp?.currentItem?.takeIf { it < tabCount } ?: return
                    // Out-of-range requests fall back to the pager's current item.
                    if (tabIndex >= tabCount || tabIndex <= 0) {
                        // Index 0 also counts as out of range. With a tabCount of 4, a request for
                        // 0 or 4 becomes the current item, for example 2.
                        tabIndex = currentItem
                    }
                    // The tab id comes from creating the tab through the adapter. Without an
                    // adapter the id is null, but the tab is still selected.
                    val tabId = bar.tabAdapter?.createTab(tabIndex)?.tabId
                    bar.selectTab(tabIndex, tabId)
                }
            else ->
                run {
                    val fragment = target as RetryFragment
                    val baseHeight = offset
                    val sheetView = argument as View

                    // Only resize while the host activity is still alive.
                    fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        // A missing cross-button container adds nothing. A base height of 300 plus
                        // a container of 56 gives 356.
                        val sheetHeight = baseHeight + (fragment.crossButtonContainer?.measuredHeight ?: 0)
                        (sheetView.parent as View).let { BottomSheetBehavior.from(it) }.setPeekHeight(sheetHeight)

                        val layoutParams = sheetView.layoutParams
                        if (layoutParams != null) {
                            // The layout params are reassigned only when the height differs, which
                            // avoids requesting a layout that changes nothing.
                            if (layoutParams.height != sheetHeight) {
                                layoutParams.height = sheetHeight
                                sheetView.layoutParams = layoutParams
                            }
                        }
                    }
                }
        }
    }
}
