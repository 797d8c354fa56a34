/*
 * Turns the result of a card request into a Resource on the repository's cardLiveData, which
 * observers read through the read-only card property. No loading value is set here.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class CardCallback(private val repository: PaymentMethodsRepository) :
    NetworkCallback<ApiResponse2<CardResponse>>() {

    override fun onFailure(call: Call<ApiResponse2<CardResponse>>?, e: Throwable?) {
        // The Throwable is ignored, and onResponse calls this with null for it, so every error
        // looks the same to observers.
        repository.cardLiveData.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ApiResponse2<CardResponse>>,
        response: Response<ApiResponse2<CardResponse>>
    ) {
        // Observers get success only with a non-null body after response.isSuccessful passes. Every other
        // path posts error to cardLiveData.
        if (response.isSuccessful) {
            response.body()?.let {
                repository.cardLiveData.value = Resource.success(it)
            } ?: onFailure(call, null)
        } else {
            onFailure(call, null)
        }
    }
}
