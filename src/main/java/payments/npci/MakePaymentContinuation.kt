/*
 * Bridges the payment listener to a suspended coroutine. Both outcomes resume it normally with a
 * Resource, never with an exception: an error carries the message, and a success carries the
 * CredsResult.
 */
package payments.npci

import com.zomato.commons.network.Resource
import payments.npci.data.response.CredsResult
import payments.npci.data.response.MakePaymentResponse
import kotlin.Result
import kotlin.coroutines.Continuation

class MakePaymentContinuation(private val continuation: Continuation<Resource<CredsResult>>) : MakePaymentListener {
    override fun onError(message: String?) {
        continuation.resumeWith(Result.Companion.success(Resource.Companion.error(message)))
    }

    override fun onMakePaymentSuccess(credsResult: CredsResult?, response: MakePaymentResponse?) {
        // The MakePaymentResponse is dropped; only credsResult reaches the coroutine.
        continuation.resumeWith(Result.Companion.success(Resource.Companion.success(credsResult)))
    }
}
