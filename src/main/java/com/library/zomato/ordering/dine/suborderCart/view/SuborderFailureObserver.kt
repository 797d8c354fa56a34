/*
 * Observes a live value for the suborder cart and, depending on the mode it was built with, either
 * fills the fragment's payment failure panel or shows an alert dialog. In the panel, the retry and
 * change buttons get click dispatchers built from the same failure model and the fragment. Dialog
 * actions go back to the view model's alert handler.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.feedingindia.cartPage.view.CartFragmentTouchListener
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.zomato.ui.lib.data.action.AlertActionData

// mode 0 shows the payment failure view, any other mode shows an alert dialog
class SuborderFailureObserver(
    private val fragment: DineSuborderCartFragment,
    private val mode: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // A null value leaves the panel as it was; this code never hides it.
                val model = value as DineCartPaymentFailureUIData?
                if (model != null) {
                    fragment.pgFailure.visibility = View.VISIBLE
                    fragment.pgFailure.setOnTouchListener(CartFragmentTouchListener(1))
                    fragment.failTitle.text = model.title
                    fragment.failSubtitle.text = model.message
                    fragment.retryButton.text = model.buttonText
                    // Each emission replaces both the texts and the click listeners, so the
                    // buttons always act on the latest failure model.
                    fragment.retryButton.setOnClickListener(ClickDispatcher(model, 23, fragment))
                    fragment.changeButton.text = model.tryAgainText
                    fragment.changeButton.setOnClickListener(ViewClickDispatcher(model, 15, fragment))
                }
            }
            else -> {
                val dialog = value as AlertActionData?
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                // The dialog is shown only while the fragment is attached and its activity is
                // neither finishing nor destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    DineUtils.showDineDialog(activity, dialog!!) { action, data -> fragment.viewModel?.onAlertAction(action, data) }
                }
            }
        }
    }
}
