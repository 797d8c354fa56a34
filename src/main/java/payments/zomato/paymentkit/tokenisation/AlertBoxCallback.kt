/*
 * Turns the result of the alert box request into a Resource on the shared TokenisationLiveData, so
 * observers of alertBoxResult get either the response payload or an error.
 */
package payments.zomato.paymentkit.tokenisation

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class AlertBoxCallback (val liveData: TokenisationLiveData) : NetworkCallback<ApiResponse2<AlertBoxDataResponse>>() {

    override fun onFailure(call: Call<ApiResponse2<AlertBoxDataResponse>>?, t: Throwable?) {
        liveData.alertBoxResult.value = Resource.error(t?.message)
    }

    override fun onResponse(
        call: Call<ApiResponse2<AlertBoxDataResponse>>,
        retrofitResponse: Response<ApiResponse2<AlertBoxDataResponse>>
    ) {
        // A successful HTTP status with a missing body or response field also goes through
        // onFailure, so the result is an error with a null message.
        if (retrofitResponse.isSuccessful) {
            val response = retrofitResponse.body()?.response
            response?.let {
                liveData.alertBoxResult.value = Resource.success(response)
            } ?: onFailure(call, null)
        } else {
            onFailure(call, null)
        }
    }
}
