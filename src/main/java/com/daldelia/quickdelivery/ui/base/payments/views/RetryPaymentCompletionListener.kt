/*
 * Turns payment-client progress for version-2 payments started by PaymentFragment into fragment
 * steps. It shares awaitingPaymentResult with the fragment, setting it at start and clearing it on
 * final outcomes. Pending and retry screens open through the fragment's launcher after
 * activeIntentAction is tagged, so onPaymentResult can route their results.
 */
package com.daldelia.quickdelivery.ui.base.payments.views

import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentIntents
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.library.zomato.ordering.utils.AppUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import payments.zomato.commons.paymentkitutils.PaymentAction
import payments.zomato.commons.paymentkitutils.PaymentCompletionListener

class RetryPaymentCompletionListener(private val fragment: PaymentFragment<*, *>) :
    PaymentCompletionListener {

    override fun onStart() {
        fragment.awaitingPaymentResult = true
        fragment.onPaymentFlowStarted()
    }

    override fun onPaymentAction(completeInfo: PaymentAction) {
        when (completeInfo) {

            is PaymentAction.PaymentSuccess, is PaymentAction.PaymentFailure -> {
                fragment.onPaymentComplete()
                fragment.awaitingPaymentResult = false
            }
            is PaymentAction.PaymentPending -> {
                // The pending screen's result returns to onPaymentResult under PENDING.
                fragment.setActiveIntent(PaymentIntents.PENDING)
                fragment.paymentResultLauncher.launch(completeInfo.intent)
            }
            is PaymentAction.RetryRequired -> {
                AppUtils.getLifecycleScope(fragment).launch {
                    val retryPaymentRequest = completeInfo.request
                    // launchWhenStarted only schedules this block, so the flag below is cleared
                    // before the retry screen opens or returns. A later cancel then shows no
                    // cancel message.
                    fragment.lifecycleScope.launchWhenStarted {
                        val defaultPaymentMethodInfo =
                            fragment.cartViewModel.selectedDefaultPaymentInformation.value?.defaultPaymentInformation
                        val cartAmount = fragment.cartViewModel.cartAmount
                        PaymentRequestUtils.buildRetryPaymentMethodRequest(
                            defaultPaymentMethodInfo,
                            cartAmount,
                            retryPaymentRequest
                        )?.let { retryRequest ->
                            fragment.paymentClient?.let {
                                // The also runs while the argument is built, so the RETRY tag is
                                // set before launch.
                                fragment.paymentResultLauncher.launch(
                                    it.getRetryPaymentIntent(
                                        fragment.requireActivity(),
                                        retryRequest
                                    ).also { fragment.setActiveIntent(PaymentIntents.RETRY) }
                                )
                            }
                        }
                    }
                    fragment.awaitingPaymentResult = false
                }
            }
            else -> {}
        }
    }

}
