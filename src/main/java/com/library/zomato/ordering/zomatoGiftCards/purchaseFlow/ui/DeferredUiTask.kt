/*
 * Runs one of two deferred UI actions chosen by kind, with the meaning of the two ints depending
 * on that kind. For kind 0 the target is a GiftCardCustomisationFragment, and the ints become
 * payloads for the adapter row that holds the HorizontalSnapRvData. For any other kind the target
 * is a CartRiderTipOptionView, and the ints are scroll offsets that may trigger a smooth scroll.
 * The target is cast with a hard cast, so a null or mismatched target throws when run() executes.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.DefaultInstanceHolder

class DeferredUiTask(private val int1: Int,
                     private val target: Any?,
                     private val int2: Int,
                     private val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val baseFragment = target as GiftCardCustomisationFragment
                val layoutAnimationTime = int1
                val graceTime = int2

                // Nothing is notified while the adapter or its items are missing
                val index = baseFragment.adapter?.items?.indexOfFirst {
                    it is HorizontalSnapRvData
                }?.takeIf { it >= 0 } ?: return
                // A value of -1 or lower skips its notification. When both values are 0 or more,
                // the same row gets two separate change notifications, first the animation time
                // and then the grace time.
                if (layoutAnimationTime > -1) {
                    baseFragment.adapter?.notifyItemChanged(
                        index,
                        AdapterChange.Payload.CustomPayload(layoutAnimationTime, DefaultInstanceHolder)
                    )
                }
                if (graceTime > -1) {
                    baseFragment.adapter?.notifyItemChanged(
                        index,
                        AdapterChange.Payload.CustomPayload(graceTime, DefaultInstanceHolder)
                    )
                }
            }
            else -> {
                val baseFragment = target as CartRiderTipOptionView
                val scrolledLeft = int1
                val scrolledRight = int2
                val screenWidth =
                    baseFragment.context.resources.displayMetrics.widthPixels
                // For example, with scrolledLeft 300, scrolledRight 900 and a screen 1080 px wide,
                // the total is 1200. That is at least the screen width, so the view scrolls to x =
                // 1200.
                val widthTotal = scrolledLeft + scrolledRight

                when {
                    widthTotal >= screenWidth -> baseFragment.smoothScrollTo(widthTotal, 0)
                    // Reached only when the total is below the screen width. For example, with
                    // left 0 and right 200 the view scrolls to x = -200. Any other combination
                    // leaves the scroll position unchanged.
                    scrolledLeft == 0 -> baseFragment.smoothScrollTo(-scrolledRight, 0)
                }
            }
        }
    }
}
