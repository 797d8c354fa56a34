/*
 * Routes the buttons of the payment-failure view to the cart view model. Retry and change-payment
 * each hand over a next-action type. The payment action reloads the cart with the payment data it
 * was given. Each handler logs the tapped button through the UI kit tracker. Retry, dismiss and
 * the payment action then hide the failure view after a 100 ms delay.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Handler
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
import com.library.zomato.ordering.menucart.viewmodels.PaymentFailureHandler
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.button.ButtonData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

class CartButtonActionListener(private val fragment: BaseCartFragment) : PaymentErrorViewHolder.PaymentErrorListener {

    override fun onRetryClicked(data: ButtonData?) {
        fragment.viewModel?.handleNextAction(NextActionType.RETRY_PLACE_ORDER, null)
        fragment.viewModel?.run {
            // This call sits inside both null checks, so tracking happens only when the view model
            // and the button data are both present.
            data?.run { UIKitDataTrackerProviderImpl.trackAll(this, "tap", null, null, null) }
        }
        // Hiding is posted 100 ms later instead of being done at once. The no-argument Handler
        // binds to the calling thread's looper, so this must run on a thread that has one.
        Handler().postDelayed({ fragment.showPaymentFailure(false, null) }, 100)
    }

    override fun onChangeClicked(data: ButtonData?) {
        fragment.viewModel?.handleNextAction(NextActionType.CHANGE_PAYMENT, null)
        fragment.viewModel?.run { data?.let { UIKitDataTrackerProviderImpl.trackAll(it, "tap", null, null, null) } }
}

    override fun onDismissClicked(data: ButtonData?) {
        // Dismiss logs the tap and the dismissal, then closes the failure
        // UI.
        fragment.viewModel?.run { data?.let { UIKitDataTrackerProviderImpl.trackAll(it, "tap", null, null, null) } }
        fragment.viewModel?.trackPaymentFailureViewDismissed()
        Handler().postDelayed({ fragment.showPaymentFailure(false, null) }, 100)
    }

    override fun onPaymentAction(data: PaymentsDataWrapper?, buttonData: ButtonData?) {
        fragment.viewModel?.run {
            // The cart reloads only when the wrapper and its paymentData are both non-null. The
            // PaymentFailureHandler is built from the view model and the whole wrapper.
            data?.let { d -> d.paymentData?.let { cartRepo.loadCart(false, it, PaymentFailureHandler(this, d)) } }
        }

        fragment.viewModel?.run {
            // Unlike the other handlers, buttonData is passed to the tracker even when it is null.
            UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", null, null, null)
        }

        fragment.viewModel?.trackPaymentFailureViewDismissed()
        Handler().postDelayed({ fragment.showPaymentFailure(false, null) }, 100)
    }
}
