/*
 * Forwards payment kit callbacks to a PaymentFragment. onStart marks the fragment as awaiting a
 * result. Success and failure clear that mark after the fragment's own handlers run. Any other
 * status with an intent sets ONLINE_SUCCESS as the active step and launches the intent through
 * paymentResultLauncher, leaving the mark set until the activity result arrives.
 */
package com.daldelia.quickdelivery.ui.base.payments.views

import androidx.viewbinding.ViewBinding
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentIntents
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentStartCallback

class PaymentResultListener(val fragment: PaymentFragment<*, *>) : PaymentStartCallback {
    override fun onPaymentCompleted(paymentCompletion: PaymentCompletion) {
        when (paymentCompletion.status) {
            PaymentCompleteStatus.success -> {
                fragment.onPaymentComplete()
                // The flag is cleared after onPaymentComplete, so that handler still sees it as
                // true.
                fragment.awaitingPaymentResult = false
            }
            PaymentCompleteStatus.failed -> {
                fragment.finishPaymentFlow()
                fragment.showMessage(paymentCompletion.message)
                fragment.awaitingPaymentResult = false
            }
            else -> {
                // Without an intent, nothing happens and the fragment stays awaiting a result.
                paymentCompletion.intent?.let {
                    fragment.setActiveIntent(PaymentIntents.ONLINE_SUCCESS)
                    fragment.paymentResultLauncher.launch(it)
                }
            }
        }
    }

    override fun onStart() {
        fragment.awaitingPaymentResult = true
        fragment.onPaymentFlowStarted()
    }
}
