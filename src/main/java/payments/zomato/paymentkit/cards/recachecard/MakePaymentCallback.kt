/*
 * Turns the make-payment network call's result into a Resource on the repository's
 * makePaymentResult. The inner response is unwrapped from the MakePayment envelope.
 */
package payments.zomato.paymentkit.cards.recachecard

import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class MakePaymentCallback(private val repository: CardRecacheRepository) : NetworkCallback<MakePayment>() {
    override fun onFailure(call: Call<MakePayment>?, throwable: Throwable?) {
        repository.run {
            makePaymentResult.value = Resource.error()
        }
    }

    override fun onResponse(call: Call<MakePayment>, response: Response<MakePayment>) {
        val responseBody = response.body()
        // Success needs an HTTP 2xx status, a body, and a non-null inner response. A body whose
        // response is null counts as a failure.
        if (response.raw().isSuccessful && responseBody != null && responseBody.response != null) {
            repository.run {
                makePaymentResult.value = Resource.success(responseBody.response!!)
            }
        } else {
            // Sends every unsuccessful case to the same Resource.error() as a transport failure.
            onFailure(call, null)
        }
    }
    }
