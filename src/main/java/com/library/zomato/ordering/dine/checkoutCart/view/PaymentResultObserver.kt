/*
 * Handles the outcome of a checkout payment on the fragment. With type 0 the value is a deep link
 * opened after a successful payment. With any other type it is bottom sheet data, shown so that at
 * most one sheet tagged DineBottomSheet is on screen.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.utils.SearchTextUtils
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.zdatakit.utils.AppIntentUtils

class PaymentResultObserver(
    private val fragment: DineCheckoutCartFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val result = value as String?
                result?.let {
                    // Nothing is done for a null link, or once the fragment is detached or its
                    // activity is finishing or destroyed.
                    val activity = fragment.takeIf { currentFragment -> currentFragment.isAdded }?.activity

                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // After the link opens, a payment-success event is posted on the event
                        // bus, and the listener returned by fragment.get, if any, gets a success
                        // message.
                        AppIntentUtils.openDeepLink(activity, result, null)
                        EventBus.post(EventMessage(SearchTextUtils, "dine_event_payment_success"))

                        val searchStringListener = fragment.get(StringResultListener::class.java)
                        searchStringListener?.onResult("Payment is successful")
                    }
                }
            }
            else -> {
                val dineBottomSheetData = value as ZDineBottomSheetData
                val activity = fragment.takeIf { it.isAdded }?.activity

                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val dineBottomSheet = activity.supportFragmentManager.findFragmentByTag(
                        "DineBottomSheet"
                    ) as? DineBottomSheet

                    // Replace any sheet already shown without notifying its listener
                    dineBottomSheet?.listener = null
                    dineBottomSheet?.dismiss()

                    // The new sheet reports its button's click action to the view model through
                    // these callbacks.
                    val listener = BottomSheetCallbacks(fragment)
                    val sheet = DineBottomSheet(dineBottomSheetData, listener)
                    // Reusing the same tag lets the next emission find and replace this sheet.
                    sheet.show(activity.supportFragmentManager, "DineBottomSheet")
                }
            }
        }
    }
}
