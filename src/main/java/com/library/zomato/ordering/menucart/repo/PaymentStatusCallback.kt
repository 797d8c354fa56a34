/*
 * Handles the stages of a started payment for an online order. The start shows loading; on
 * completion the pending payment result is cleared and the status decides the next step. Success,
 * failure and unknown all start polling the order with the status as a string, while pending logs
 * the payment flow and asks the screen to launch the payment's intent.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.utils.PaymentTransactionLogger
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentStartCallback
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

class PaymentStatusCallback(
    val cartRepo: CartRepoImpl,
    val orderResponse: MakeOnlineOrderResponse,
    val paymentRequest: PreOrderPaymentRequest
) : PaymentStartCallback {
    override fun onStart() {
        cartRepo.loadingLive.postValue(true)

    }
    override fun onPaymentCompleted(paymentCompletion: PaymentCompletion) {
        // The earlier payment result is cleared before any branch runs.
        cartRepo.paymentResultLive.postValue(null)

        when (paymentCompletion.status) {
            PaymentCompleteStatus.success,
            PaymentCompleteStatus.failed,
            PaymentCompleteStatus.unknown -> {
                val status = when (paymentCompletion.status) {
                    PaymentCompleteStatus.success -> "success"
                    PaymentCompleteStatus.failed -> "failed"
                    PaymentCompleteStatus.pending -> "pending"
                    else -> "unknown"
                }
                // Polling starts from the V1 success source whatever the final status was.
                cartRepo.startPolling(orderResponse, PollingSource.V1_SUCCESS, status)
            }
            PaymentCompleteStatus.pending -> {
                PaymentTransactionLogger.logPaymentEvent(
                    eventName = AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                    orderId = orderResponse.orderID,
                    amount = paymentRequest.amount,
                    trackId = orderResponse.trackId,
                    executionFlowInfo = "makePayment intent flow triggered"
                )
                // A pending completion must carry an intent; it is posted with request code 903.
                cartRepo.startActivityForResultEvent.postValue(Pair(paymentCompletion.intent!!, 903))
            }
            else -> Unit
        }
    }
}
