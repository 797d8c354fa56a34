/*
 * One observer class serves three streams of the cart fragment, chosen by kind. Kind 0 replaces
 * the adapter's list, kind 1 closes the fragment, and any other value shows or hides the payment
 * failure panel. Each incoming value is cast unchecked to the type its kind expects, so the kind
 * given at construction must match the stream being observed.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

class FeedingIndiaCartObserver(
    private val fragment: FeedingIndiaCartFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(item: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a list makes this cast throw.
                val list  = item as List<UniversalRvData>
                fragment.adapter.replaceItems(list)
            }
            1 -> {
                val isFinishJourney = item as Void?
                if(fragment.activity?.isFinishing == false && fragment.activity?.isDestroyed == false) {
                    fragment.dismiss()
                }
            }
            else -> {
                val failure = item as PaymentFailureData?
                fragment.apply {
                    // A null failure hides the panel, and the texts below are then set to null.
                    pgFailure.visibility = if (failure == null) View.GONE else View.VISIBLE
                    // Consumes every touch on the panel, so rows underneath don't react while it
                    // is shown.
                    pgFailure.setOnTouchListener { _, _ -> true }
                    pgFailure.findViewById<ZTextView>(R.id.tv_fail_title).text = failure?.title
                    pgFailure.findViewById<ZTextView>(R.id.tv_fail_subtitle).text = failure?.message
                    pgFailure.findViewById<ZButton>(R.id.btn_retry)?.apply {
                        text = failure?.buttonText
                        setOnClickListener(ClickDispatcher(fragment, 2))
                    }
                    pgFailure.findViewById<ZButton>(R.id.btn_change)?.apply {
                        text = failure?.tryAgainText
                        setOnClickListener(ActivityCallback(fragment, 1))
                    }
                }
            }
        }
    }
}
