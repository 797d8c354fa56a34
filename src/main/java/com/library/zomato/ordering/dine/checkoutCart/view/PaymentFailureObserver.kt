/*
 * Shows payment failures on the checkout cart fragment. With type 0 the value is inline failure
 * data: it fills and reveals the failure view and wires its two buttons. With any other type it is
 * alert data, shown as a dine dialog whose buttons report to an AlertActionListener built on the
 * fragment.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.application.zomato.tabbed.home.HomeTouchListener2
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.zomato.ui.lib.data.action.AlertActionData

class PaymentFailureObserver(
    private val fragment: DineCheckoutCartFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val pgFailureData = value as DineCartPaymentFailureUIData?
                if (pgFailureData != null) {
                    fragment.apply {
                        pgFailure?.visibility = View.VISIBLE
                        pgFailure?.setOnTouchListener(HomeTouchListener2(2))
                        failTitle?.text = pgFailureData.title
                        failSubtitle?.text = pgFailureData.message
                        retryButton?.text = pgFailureData.buttonText
                        // Each emission replaces the touch and click listeners, so the buttons act
                        // on the latest failure data.
                        retryButton?.setOnClickListener(SwitchingClickListener(pgFailureData, 8, this))
                        changeButton?.text = pgFailureData.tryAgainText
                        changeButton?.setOnClickListener(ClickActionListener(pgFailureData, 23, this))
                    }
                }

            }
            else -> {
                val alertActionData = value as AlertActionData
                // The dialog is shown only while the activity is usable; otherwise the alert is
                // dropped.
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    DineUtils.showDineDialog(
                        activity,
                        alertActionData,
                        AlertActionListener(fragment)
                    )
                }
            }
        }
    }
}
