/*
 * Turns the result of the touch points call into a Resource on the repository's live data. Success
 * carries the payload, and every other outcome becomes an error.
 */
package payments.zomato.paymentkit.adcbtouchpoints.repository

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointResponse
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

/*** Touch points callback with response ***/
class TouchPointCallback(
    val repository: TouchPointRepository
) : NetworkCallback<ApiResponse2<TouchPointResponse>>() {
    override fun onFailure(
        call: Call<ApiResponse2<TouchPointResponse>>,
        throwable: Throwable?
    ) {
        repository.mutableTouchPointData.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ApiResponse2<TouchPointResponse>>,
        response: Response<ApiResponse2<TouchPointResponse>>
    ) {
        val gsonResponse = response.body()?.response
        val touchPointData = gsonResponse?.touchPointData
        // Any of these leads to the error path: a non-2xx code, a missing body or inner response,
        // a status that is not exactly "success" (for example "SUCCESS"), or no payload.
        if (!response.isSuccessful ||
            gsonResponse == null ||
            gsonResponse.status != "success" ||
            touchPointData == null
        ) {
            onFailure(call, null)
            // Returns here so that a rejected response never also posts success.
            return
        }
        repository.mutableTouchPointData.value = Resource.success(touchPointData)
    }
}
