/*
 * Applies short-lived checkout UI events to the fragment, with the constructor's type choosing how
 * a value is read: type 0 is the payment-processing message, type 1 a popup, and any other type an
 * action progress animation.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.anim.DineActionProgressData

class CheckoutUiObserver(
    private val fragment: DineCheckoutCartFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A non-null text shows the processing container with that text and null hides it,
                // so one stream both opens and closes it.
                val consumedProcessingText = value as String?
                  consumedProcessingText?.let { processingText ->
                      fragment.apply {
                          processingPaymentContainer?.visibility = View.VISIBLE
                          processingPaymentText?.text = processingText
                      }
                  } ?: run {
                      fragment.processingPaymentContainer?.visibility = View.GONE
                }
            }
            1 -> {
                val popupData = value as ZDinePopupData?
                  popupData?.let { nonNullValue ->
                      val activity = fragment.takeIf { it.isAdded }?.activity
                      // The popup needs a usable activity, so it is shown only while the fragment
                      // is added and its activity is neither finishing nor destroyed.
                      if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                          ZDinePopupView.show(activity, nonNullValue)
                      }
                }
            }
            else -> {
                val actionAnimData = value as DineActionProgressData?
                actionAnimData?.let { animData ->
                    fragment.apply {
                        // A null animation value is ignored; otherwise the fragment's helper runs
                        // it with the UI kit tracker provider.
                        actionAnimationHelper.startAnimation(animData,UIKitDataTrackerProviderImpl)
                    }
                }
            }
        }
    }
}
