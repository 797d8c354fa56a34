/*
 * Observes one of two fragment streams, chosen by `mode`. In mode 0 it expects NoCvvDetailsData;
 * for a non-null value, and only while the fragment is added and its activity alive, it shows the
 * no-CVV fragment in `noCvvFlowContainer` through the child fragment manager. Any other mode
 * ignores the value, asks the view model to reload the cart, and logs a
 * "GiftCardCartProfileUpdated" event.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.lifecycle.Observer
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.NoCvvFlowUtils
import payments.zomato.paymentkit.models.NoCvvDetailsData

class GiftCartObserver2(
    private val fragment: GiftCartFragment,
    private val mode: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // The nullable cast lets null through, but any non-null value of another type
                // throws ClassCastException.
                val data = value as NoCvvDetailsData?
                with(fragment) {
                    data?.let {
                        // Only show the no-CVV flow while the host activity is still alive
                        takeIf { isAdded }?.activity?.takeIf {
                            !it.isFinishing && !it.isDestroyed
                        }?.run {
                            NoCvvFlowUtils.showNoCvvFragment(
                                this@with,
                                childFragmentManager,
                                noCvvFlowContainer,
                                data
                            )
                        }
                    }
                }
            }
            else -> {
                with(fragment) {
                    with(GiftCartFragment.Companion) {
                        // There is no lifecycle check here. A null view model skips the reload,
                        // yet the tracking event below is still logged.
                        viewModel?.loadCart()
                    }
                }
                // A new event is built and logged on every change, so repeated emissions log
                // repeatedly.
                val trackingEvent = CustomEventMetric.TrackingEvent().apply {
                    eventName = "GiftCardCartProfileUpdated"
                }
                JumboLogger.logEvent(trackingEvent.build())
            }
        }
    }
}
