/*
 * Observer shared by two TipsCartBottomSheet streams, chosen by kind. With kind 0, the value is
 * the cart item list: a tracking event is logged, the title and separator are set from the view
 * model's runnrTip, and the list is given to the adapter. With any other kind, the value is
 * PaymentFailureData, which fills in the pgFailure panel and shows or hides it.
 */
package com.library.zomato.ordering.crystal.tips

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartTouchListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6ClickListener
import com.daldelia.quickdelivery.ui.screens.cancelorder.DispatchingClickListener
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

class TipsCartSheetObserver(val sheet: TipsCartBottomSheet, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> {
                val b = sheet
                @Suppress("UNCHECKED_CAST")
                val cartItems = t as List<Nothing>
                val viewModel = b.viewModel
                val cartModel = viewModel?.cartModel
                // Set once, and only when both orderStatus and tabID are present. This block never
                // sets it back to false.
                if (!b.isOrderStatusTracked && cartModel?.orderStatus != null && (cartModel?.tabID) != null) {
                    b.isOrderStatusTracked = true
                }

                var tabID = cartModel?.tabID
                JumboLogger.logEvent(CustomEventMetric.TrackingEvent().apply {
                    eventName = "O2CrystalRunnrTipDataFetched"
                    // When there is no cart model or tab ID, this logs the text "null".
                    eventValue = tabID.toString()
                }.build())
                val runnrTip = cartModel?.runnrTip
                // A missing or blank headerTitle hides both the title and the separator; otherwise
                // both are shown.
                if (runnrTip?.headerTitle.isNullOrBlank()) {
                    b.title.visibility = View.GONE
                    b.bottomSeparator.visibility = View.GONE
                } else {
                    b.title.visibility = View.VISIBLE
                    b.bottomSeparator.visibility = View.VISIBLE
                    b.title.text = runnrTip?.headerTitle
                }
                // The items reach the adapter whichever header branch ran.
                b.adapter.setItems(cartItems)
            }
            else -> {
                val b = sheet
                val data = t as PaymentFailureData?
                b.pgFailure.visibility = when (data) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }

                // Listeners are attached again each time this observer fires, replacing the
                // earlier ones.
                b.pgFailure.setOnTouchListener(CartTouchListener(1))

                b.pgFailure.findViewById<ZTextView>(R.id.tv_fail_title).text = data?.title
                b.pgFailure.findViewById<ZTextView>(R.id.tv_fail_subtitle).text = data?.message
                // Both buttons are looked up with a safe call, so a layout without them is simply
                // skipped.
                b.pgFailure.findViewById<ZButton>(R.id.btn_retry)?.let {
                    it.text = data?.buttonText
                    it.setOnClickListener(DispatchingClickListener(b, 2))
                }

                b.pgFailure.findViewById<ZButton>(R.id.btn_change)?.let {
                    it.text = data?.tryAgainText
                    it.setOnClickListener(Type6ClickListener(b, 13))
                }
            }
        }
    }
}
