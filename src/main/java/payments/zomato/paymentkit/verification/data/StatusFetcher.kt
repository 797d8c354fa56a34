/*
 * Fetches payment status by passing the track id and count to the shared payment service. It
 * enqueues the resulting call with the given callback, so nothing is returned directly.
 */
package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentResponse2
import payments.zomato.paymentkit.network.NetworkCallback

import payments.zomato.paymentkit.common.PaymentSdkState

class StatusFetcher : StatusRequester {
    override fun fetchStatus(trackId: String, count: Int, callback: NetworkCallback<VerifyPaymentResponse2.VerifyPaymentResponseEnvelope>?) {
        PaymentSdkState.paymentService.verifyPaymentStatus(trackId, count).enqueue(callback)
    }
}
