/*
 * Handles a checkout tap: it gives keyboard-tap haptic feedback, logs a "tap" event for the
 * checkout button data and then passes that button's click action to the fragment.
 */
package com.application.zomato.genericcart

import android.view.HapticFeedbackConstants
import android.view.View

internal class CheckoutClickListener(private val fragment: GenericCartFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // Read from the view model on each tap, so the latest cart response is used; with no
        // response loaded this is null, and a null action is passed on.
        val checkoutButtonData = fragment.viewModel.cartPageResponse?.checkoutButtonData
        v?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl.trackAll(checkoutButtonData, "tap", null, null, null)
        fragment.handleAction(checkoutButtonData?.clickAction)
    }
}
