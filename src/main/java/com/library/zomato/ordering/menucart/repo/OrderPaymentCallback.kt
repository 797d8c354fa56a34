/*
 * Turns a payment kit's callbacks into cart repository events: starting posts a started flag, and
 * each payment action posts a completion event, then either starts order polling with a status
 * string or, for a pending payment with an intent, logs the step and asks the screen to launch
 * that intent. It keeps no state beyond the repository, order response and request it was built
 * with.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.utils.PaymentTransactionLogger
import payments.zomato.commons.paymentkitutils.PaymentAction
import payments.zomato.commons.paymentkitutils.PaymentCompletionListener
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

class OrderPaymentCallback(
    val cartRepo: CartRepoImpl,
    val orderResponse: MakeOnlineOrderResponse,
    val paymentRequest: PreOrderPaymentRequest
) : PaymentCompletionListener {

    override fun onStart() {
        cartRepo.paymentStartedEvent.postValue(true)
    }

    override fun onPaymentAction(paymentCompletedInfo: PaymentAction) {
        // Posted with null for every action, including ones ignored below, before any polling or
        // launch.
        cartRepo.paymentCompletedEvent.postValue(null)

        when (paymentCompletedInfo) {
            is PaymentAction.PaymentSuccess,
            is PaymentAction.RetryRequired,
            is PaymentAction.PaymentFailure -> {

                // Only the three outer cases reach here, so success gives "success", retry gives
                // "retry" and failure gives "unknown".
                val resultStatus = when (paymentCompletedInfo) {
                    is PaymentAction.PaymentSuccess -> "success"
                    is PaymentAction.RetryRequired -> "retry"
                    is PaymentAction.PaymentFailure -> "unknown"
                    is PaymentAction.PaymentPending -> "pending"
                    else -> "unknown"
                }

                cartRepo.startPolling(
                    orderResponse,
                    PollingSource.V2_SUCCESS,
                    resultStatus
                )
            }

            is PaymentAction.PaymentPending -> {
                val intent = paymentCompletedInfo.intent
                // A pending result without an intent ends after the completion event, with no
                // polling and no launch.
                if (intent != null) {
                    PaymentTransactionLogger.logPaymentEvent(
                        AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                        orderId = orderResponse.getOrderID(),
                        amount = paymentRequest.amount,
                        executionFlowInfo = "makePayment intent flow triggered",
                        trackId = orderResponse.getTrackId()
                    )

                    // Launches the payment intent with request code 905
                    cartRepo.startActivityForResultEvent.postValue(Pair(intent, 905))
                }
            }

            else -> {
                // Other results need no handling here
            }
        }
    }
}
