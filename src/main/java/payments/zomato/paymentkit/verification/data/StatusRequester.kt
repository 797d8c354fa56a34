/*
 * Contract for status lookups by track id and count, with results delivered through the callback.
 * StatusFetcher implements it.
 */
package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentResponse2
import payments.zomato.paymentkit.network.NetworkCallback

interface StatusRequester {
    fun fetchStatus(trackId: String, count: Int, callback: NetworkCallback<VerifyPaymentResponse2.VerifyPaymentResponseEnvelope>?)
}
