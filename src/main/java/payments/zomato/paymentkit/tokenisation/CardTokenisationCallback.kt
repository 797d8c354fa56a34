/*
 * Delivers the tokenisation screen response to cardTokenisationResult on the shared
 * TokenisationLiveData, which TokenisationViewModel observes to build its item list.
 */
package payments.zomato.paymentkit.tokenisation

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class CardTokenisationCallback(val liveData: TokenisationLiveData) :
    NetworkCallback<ApiResponse2<CardTokenisationResponse>>() {
    override fun onFailure(
        call: Call<ApiResponse2<CardTokenisationResponse>>?,
        t: Throwable?
    ) {
        // Unlike the other callbacks, the error carries no message, even when a Throwable is
        // passed in.
        liveData.cardTokenisationResult.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ApiResponse2<CardTokenisationResponse>>,
        retrofitResponse: Response<ApiResponse2<CardTokenisationResponse>>
    ) {
        // A non-2xx status and a body without a response field both end in the same error result.
        if (retrofitResponse.isSuccessful) {
            val response = retrofitResponse.body()?.response
            response?.let {
                liveData.cardTokenisationResult.value = Resource.success(response)
            } ?: run {
                onFailure(call, null)
            }
        } else {
            onFailure(call, null)
        }
    }
}
