/*
 * Reacts to two cart fragment LiveData streams, picked by type. Type 0 shows or hides the cart
 * button container from a visibility flag. Any other type closes out the payment flow when a
 * success payload arrives. That path first shows an alert if the response's success action carries
 * one. It then posts an EventBus event, sets isDismissHandled and dismisses the fragment, in that
 * order.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentStatusResponse
import com.library.zomato.ordering.utils.HostUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2

class FeedingIndiaCartStatusObserver(
    fragment: FeedingIndiaCartFragment,
    type: Int
) : Observer<Any?> {

    val fragment: FeedingIndiaCartFragment

    val type: Int

    init {
        this.fragment = fragment
        this.type = type
    }

    override fun onChanged(value: Any?) {
        // type selects which observer body runs
        when (this.type) {
            0 -> {
                // This is a non-null cast, so a null flag throws before any lifecycle check.
                var isBottomNavigationVisible = value as Boolean
                var currentFragment = this.fragment
                var addedFragment: Fragment? = if (currentFragment.isAdded) currentFragment else null
                if (addedFragment != null) {
                    var activity = addedFragment.getActivity()
                    if (activity != null) {
                        var isActivityNotFinishing = !activity.isFinishing
                        // The container changes only while the fragment is added and its activity
                        // is alive. Both visibility branches then return, so the flag has no other
                        // effect.
                        if (!activity.isDestroyed && isActivityNotFinishing) {
                            if (!isBottomNavigationVisible) {
                                var buttonContainer = currentFragment.cartButtonContainer
                                buttonContainer.setVisibility(View.GONE)
                            } else {
                                var buttonContainer = currentFragment.cartButtonContainer
                                buttonContainer.setVisibility(View.VISIBLE)
                                return
                            }
                        }
                        return
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            else -> {
                var data = value as PaymentSuccessData2?
                var currentFragment = this.fragment
                // Only a FeedingIndiaCartPaymentStatusResponse whose success action carries
                // AlertData produces an alert. Any other payload, null included, skips straight to
                // the event and the dismissal.
                var actionData = (data as? FeedingIndiaCartPaymentStatusResponse)?.successAction?.actionData
                var alertData = actionData as? AlertData
                if (alertData != null) {
                    // Both dialog buttons get a CartDismissButtonAction for the same fragment, and
                    // the theme wrapper applies AppTheme on top of the fragment's context.
                    AlertDialogHelper.showAlertDialog(
                        alertData,
                        ContextThemeWrapper(currentFragment.context, R.style.AppTheme),
                        CartDismissButtonAction(currentFragment),
                        CartDismissButtonAction(currentFragment)
                    )
                }
                // The event is posted whether or not an alert was shown, and before the fragment
                // is dismissed.
                EventBus.post(EventMessage(HostUtils.instance))
                // The flag is set before dismiss() is called, so anything that dismiss triggers
                // already sees it as true.
                currentFragment.isDismissHandled = true
                currentFragment.dismiss()
                return
            }
        }
    }
}
