/*
 * Forwards the payment flow's start and completion callbacks into the top-up activity's view
 * model. A settled outcome sends the order off for verification, and a pending one launches the
 * intent the completion carries.
 */
package payments.zomato.paymentkit.topupwallet.view

import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentStartCallback

class PaymentCompletionListener(private val activity: TopUpWalletActivity): PaymentStartCallback {
    override fun onStart() {
        // 1 marks the top-up as in progress
        activity.viewModel.mutableTopUpState.value = 1
    }

    override fun onPaymentCompleted(completion: PaymentCompletion) {
        when(completion.status) {
            PaymentCompleteStatus.success,
            PaymentCompleteStatus.failed,
            PaymentCompleteStatus.unknown -> activity.viewModel.verifyOrder(activity.orderId)
            // Request code 3 ties the returned result to this launch, and the `!!` throws if a
            // pending completion has no intent.
            PaymentCompleteStatus.pending -> activity.startActivityForResult(completion.intent!!, 3)
            else -> {
            }
        }
    }

}
