/*
 * Handles the cart's pay button. A primary click asks the view model to launch the payment method
 * change with 900. A next action is first tracked as a tip-pay tap and then handed to
 * handleNextAction. The view model is looked up again for each step.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

class CartNewButtonListener(val fragment: BaseCartFragment) : NewCartButton.CartButtonListener {
    override fun onPrimaryClick() {
        fragment.getViewModel()?.launchChangePaymentMethod(900)
    }

    override fun onNextAction(nextActionType: NextActionType, buttonData: NewCartButton.CartButtonData) {
        fragment.getViewModel()?.let {
            // A missing selected payment type is sent as an empty string and a null
            // forwardingEnabled as false; payment method and gateway names are always sent empty.
            AnalyticsTracker.trackEvent(
                action = "O2TipPayTapped",
                resId = "${it.cartRepo.resId}",
                label = "cart",
                deliveryType = it.cartRepo.trackingDeliveryType,
                value = "${it.cartRepo.selectedTipOption}",
                pmName = "",
                pgName = "",
                paymentType = it.cartRepo.paymentDataProvider.selectedPaymentType ?: "",
                shouldEnableForwarding = "${it.cartRepo.forwardingEnabled ?: false}",
                sendToAll = CartFragmentViewModel.isCartAnalyticsEnabled(it.cartRepo)
            )
        }
        // Runs after the tracking call, so the event is recorded before the next action is
        // handled.
        fragment.getViewModel()?.handleNextAction(nextActionType, buttonData)
    }
}
