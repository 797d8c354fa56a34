/*
 * Runs one deferred action against a target passed as Any, chosen by an integer code. Code 0
 * treats the target as ZViewPagerV2, advances one page and reschedules itself through
 * startAutoScroll. Any other code treats the target as QrCaptureActivity.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActivity

class DelayedViewPagerAction(
    private val target: Any,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            // The cast throws ClassCastException when the target does not match the code.
            0 -> {
                // Advance to the next page and schedule the following auto scroll
                with(target as ZViewPagerV2) {
                    // Both flags must be true; if either is false, or data is null, auto scrolling
                    // stops instead.
                    if (data?.enableAutoScroll == true && data?.isPageVisible == true) {
                        data?.currentPosition = (data?.currentPosition ?: 0) + 1
                        customViewPager2Methods.scrollToPosition(
                            data?.currentPosition ?: 0,
                            data?.enableSmoothScroll ?: false,
                            450L
                        )
                        // The Double duration is truncated to Long, so 2500.9 becomes 2500.
                        startAutoScroll(data?.autoScrollDuration?.toLong())
                    } else {
                        stopAutoScroll()
                    }
                }
            }
            else -> {
                // Toggle the soft keyboard while a view has focus
                with(target as QrCaptureActivity) {
                    if (currentFocus != null) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.toggleSoftInput(0, 0)
                    }
                }
            }
        }
    }
}
