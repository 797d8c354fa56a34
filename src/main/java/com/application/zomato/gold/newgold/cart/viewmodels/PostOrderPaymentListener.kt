/*
 * Routes the outcome of a post-order payment back into GoldCartViewModel. Final statuses are
 * reported at once. A pending status either hands its intent to the screen or, with no intent, is
 * reported as it stands. Starting a payment triggers showError(100).
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentStartCallback
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

class PostOrderPaymentListener(
    val viewModel: GoldCartViewModel,
    val request: PostOrderPaymentRequest,
    ) : PaymentStartCallback {

    override fun onPaymentCompleted(completion: PaymentCompletion) {
        when (completion.status) {
            // success, failed and unknown all take the same path; the view model receives the
            // original request with the completion.
            PaymentCompleteStatus.success, PaymentCompleteStatus.failed, PaymentCompleteStatus.unknown -> {
                viewModel.reportPaymentResult(request, completion)
            }
            PaymentCompleteStatus.pending -> {
                val intent = completion.intent
                // When an intent is present, the result is not reported here; the view model's
                // interaction is asked to start it for a result with request code 902.
                if (intent != null) {
                    viewModel.interaction.startActivityForResult(902, intent)
                } else {
                    viewModel.reportPaymentResult(request, completion)
                }
            }
            else -> {}
        }
    }

    override fun onStart() {
        viewModel.showError(100)
    }
}
