/*
 * Posts the full page opt-in response to fullPageOptInResult, which TokenisationViewModel maps to
 * FullPageOptInState through cardTokenisationData.
 */
package payments.zomato.paymentkit.tokenisation

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class FullPageOptInCallback(val liveData: TokenisationLiveData) : NetworkCallback<ApiResponse2<FullPageOptInData>>() {
    override fun onFailure(
        call: Call<ApiResponse2<FullPageOptInData>>?,
        t: Throwable?
    ) {
        // The Throwable's message, when there is one, becomes the error message. Calls from
        // onResponse pass null, so those errors have no message.
        liveData.fullPageOptInResult.value = Resource.error(t?.message)
    }

    override fun onResponse(
        call: Call<ApiResponse2<FullPageOptInData>>,
        retrofitResponse: Response<ApiResponse2<FullPageOptInData>>
    ) {
        // A failed status and a successful one with no response field both take the error path.
        if (retrofitResponse.isSuccessful) {
            val response = retrofitResponse.body()?.response
            response?.let {
                liveData.fullPageOptInResult.value = Resource.success(response)
            } ?: run {
                onFailure(call, null)
            }
        } else {
            onFailure(call, null)
        }
    }

}
