/*
 * Handles the moment the cart RecyclerView has rendered. For a foreground cart it stops the render
 * perf traces and smooth-scrolls to any requested section. It then either only tracks a background
 * page load or records a cart page load through the repo, and it always ends with the fragment's
 * notifyDataChanged. It shares viewCartClickTimestamp with the cart repo, where a nonzero value
 * marks a view cart click that this observer consumes and resets to 0.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.zomato.commons.perftrack.PerfTraceManager

class CartRenderedObserver(private val fragment: BaseCartFragment, private val updateCartData: UpdateCartData) : (RecyclerView) -> Unit {

    override fun invoke(it: RecyclerView) {

        val vm = fragment.viewModel
        if (vm?.isForegroundCart == true) {
            // Render timing is ended only for foreground carts, and the restaurant id is passed as
            // a string to both trace systems.
            PerfTraceManager.stopTrace("CART_RENDERED", hashMapOf("res_id" to (vm.sharedModel?.resId?.toString()
                    ?: "")))
            JumboPerfTrace.endPageTrace("CART_RENDERED",
                    JumboPerfTrace.PageName.CART, JumboPerfTrace.BusinessType.O2, vm.sharedModel?.resId?.toString())

            // Scroll to section with valid scroll to section id value.
            updateCartData.cartData?.scrollToSectionId?.let { sectionId ->
                vm.let { vm ->
                    vm.cartRepo.sectionIndexMap[sectionId]?.toInt()?.let { sectionIndex ->
                        if (sectionIndex >= 0 && sectionIndex < fragment.cartAdapter.itemCount) {
                            // The section index from sectionIndexMap is checked against the
                            // adapter's current item count, so with 4 items an index of 4, 5 or -1
                            // causes no scroll.
                            fragment.smoothScroller.targetPosition = sectionIndex
                            fragment.recyclerView.layoutManager?.startSmoothScroll(fragment.smoothScroller)
                        }
                    }
                }
            }
        }

        vm?.let { vm ->

            val cartCallData = updateCartData.cartData
            val cartRepo = vm.cartRepo
            val configMode = vm.cartConfigMode

            // A non-FOREGROUND mode with no click timestamp only tracks, while every other case
            // loads the cart page, including a background load after a click.
            if (cartCallData.cartMode != CartMode.FOREGROUND && cartRepo.viewCartClickTimestamp == 0L) {
                // A background load without a view cart click is only tracked as a background page load.
                try {
                    // The label is the elapsed milliseconds since the request was triggered, for
                    // example 1500 for a request fired 1.5 s earlier. A tracking failure is logged
                    // and not rethrown.
                    AnalyticsTracker.track("O2BgCartPageLoaded",
                            trackingId = cartRepo.resId.toString(),
                            trackingLabel = (System.currentTimeMillis() - cartCallData.requestTriggerTimestamp).toString())
                } catch (ex: Exception) {
                    CartRepoImpl.logException(ex, "O2BgCartPageLoaded")
                }
            } else {
                // A recorded click time replaces the request time, and a BACKGROUND call that
                // follows a click is reported as CONCURRENT. For example, a click at 1000 with a
                // BACKGROUND call loads with timestamp 1000 and type CONCURRENT.
                cartRepo.loadCartPage(cartCallData,
                        requestTriggerTimestamp = if (cartRepo.viewCartClickTimestamp != 0L) cartRepo.viewCartClickTimestamp else cartCallData.requestTriggerTimestamp,
                        cartPageLoadCallType = if (cartRepo.viewCartClickTimestamp != 0L && cartCallData.cartMode == CartMode.BACKGROUND) CartPageLoadCallType.CONCURRENT else cartCallData.cartPageLoadCallType,
                        configMode = configMode)
                // The timestamp is cleared after use, so the next render takes the no-click path
                // unless another click sets it.
                cartRepo.viewCartClickTimestamp = 0L
            }
        }

        // This runs even when viewModel is null, after the scroll and load handling.
        fragment.notifyDataChanged()
    }
}
