/*
 * Relays payment-kit lifecycle events to the wrapped fragment, but only when
 * PaymentsHelper.isFragmentActive accepts it and the fragment implements PaymentsInteractor;
 * otherwise each event is dropped. onStart sets the shared PaymentsHelper.isPaymentInProgress flag
 * before notifying the fragment, and a failed or successful completion clears it again. Any other
 * status that carries an intent is launched through the shared activity result launcher after the
 * active intent is set to ONLINE_SUCCESS, and the in-progress flag stays set.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.Fragment
import com.daldelia.quickdelivery.common.payments.interactors.PaymentsInteractor
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentIntents
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentStartCallback

class FragmentPaymentCallback(val fragment: Fragment) : PaymentStartCallback {

    override fun onPaymentCompleted(completion: PaymentCompletion) {
        if (PaymentsHelper.isFragmentActive(fragment)) {
            (fragment as? PaymentsInteractor)?.run {
                when (completion.status) {
                    PaymentCompleteStatus.failed -> {
                        this.onPaymentFailed()
                        // onPaymentFailed runs before onPaymentError, so the fragment receives the
                        // message after its failure handling.
                        this.onPaymentError(completion.message)
                        PaymentsHelper.isPaymentInProgress = false
                    }
                    PaymentCompleteStatus.success -> {
                        this.onPaymentSuccess()
                        PaymentsHelper.isPaymentInProgress = false
                    }
                    else -> {
                        completion.intent?.let {
                            PaymentsHelper.setActiveIntent(PaymentIntents.ONLINE_SUCCESS)
                            PaymentsHelper.activityResultLauncher?.launch(it)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        if (PaymentsHelper.isFragmentActive(fragment)) {
            (fragment as? PaymentsInteractor)?.run {
                PaymentsHelper.isPaymentInProgress = true
                this.onPaymentStarted()
            }
        }
    }
}
