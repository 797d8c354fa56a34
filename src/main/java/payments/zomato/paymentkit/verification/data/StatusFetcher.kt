package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.common.PaymentSdkState

class StatusFetcher : StatusRequester {
    override fun fetchStatus(trackId: String, count: Int, callback: StatusCallback?) {
        // Queues the request; the outcome reaches callback later and is not returned.
        PaymentSdkState.paymentService.verifyPaymentStatus(trackId, count).enqueue(callback)
    }
}
