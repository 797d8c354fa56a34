/*
 * Turns the result of the card recache network call into a Resource on the repository's
 * cardRecacheResult. Each call resolves to exactly one success or error value.
 */
package payments.zomato.paymentkit.cards.recachecard

import payments.zomato.network.Resource
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class CardRecacheCallback(private val repository: CardRecacheRepository) : NetworkCallback<CardRecacheResponse>() {
    override fun onFailure(call: Call<CardRecacheResponse>?, throwable: Throwable?) {
        repository.run {
            cardRecacheResult.value = Resource.error()
        }
    }

    override fun onResponse(call: Call<CardRecacheResponse>, response: Response<CardRecacheResponse>) {
        val responseBody = response.body()
        // Success needs both an HTTP 2xx status and a non-null body.
        if (response.raw().isSuccessful && responseBody != null) {
            repository.run {
                cardRecacheResult.value = Resource.success(responseBody)
            }
        } else {
            // A non-2xx status or empty body goes through onFailure with a null throwable, so
            // observers see the same Resource.error() as for a transport failure.
            onFailure(call, null)
        }
    }
    }
