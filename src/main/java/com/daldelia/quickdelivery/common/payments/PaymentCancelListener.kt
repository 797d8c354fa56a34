/*
 * Handles the two outcomes of the order-cancel sheet that PaymentsHelper.handlePayment shows
 * before paying with a selected default instrument. Dismissing it records an analytics event,
 * tells the screen the payment failed and requests the default payment method again through
 * startPayment. Confirming it hands over to processPayment. The fragment, view model and payment
 * data given at construction pass to PaymentsHelper unchanged.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.quickdelivery.common.payments.data.PaymentsData
import com.daldelia.quickdelivery.common.payments.interactors.PaymentsInteractor
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment

class PaymentCancelListener(
    val fragment: Fragment,
    val viewModel: PaymentsHelperViewModel,
    val paymentsData: PaymentsData
) : OrderCancelBottomSheetFragment.OrderCancelListener {
    override fun onDismissed() {
        with(fragment) {
            if (!PaymentsHelper.isFragmentActive(fragment)) return
            if (this is PaymentsInteractor) {
                val eventData = hashMapOf<String, Any>(
                    "event_name" to "Cancel Before Checkout Clicked",
                    "payable_amount" to getPaymentRatio()
                )
                // A failure while tracking is only logged, so the reset below still runs.
                try {
                    val eventName = eventData["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.track(ErrorEvent(eventName as String, eventData))
                    }
                } catch (e: Exception) {
                    CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                }
                onPaymentFailed()
                PaymentsHelper.startPayment(
                    viewModel,
                    paymentsData = paymentsData,
                    fragment = fragment
                )
            }
        }
    }

    override fun onConfirmed() {
        // Confirmation only pays while the view is resumed; in any other state the tap does
        // nothing.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)
            PaymentsHelper.processPayment(fragment, viewModel, paymentsData)
    }
}
