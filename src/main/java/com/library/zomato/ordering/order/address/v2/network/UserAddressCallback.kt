/*
 * Takes the inner response field of a user-address reply and hands it to the caller. It reports a
 * failure when the call fails or when either the body or its inner response is null.
 */
package com.library.zomato.ordering.order.address.v2.network

import com.library.zomato.ordering.order.address.v2.models.GenericResponse
import com.library.zomato.ordering.order.address.v2.models.PredictedAddressResponse
import com.library.zomato.ordering.order.address.v2.repo.LocationResponseCallback
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

internal class UserAddressCallback(locationResponseCallback: LocationResponseCallback) : BaseRetrofitCallback<GenericResponse<PredictedAddressResponse>>() {

    val callback: ResponseCallback<PredictedAddressResponse> = locationResponseCallback

    /**
     * Unlike SaveLocationCallback, this passes failures on even when the call was cancelled.
     */
    override fun onFailureImpl(call: Call<GenericResponse<PredictedAddressResponse>>, t: Throwable) {
        callback.onFailure(t)
    }

    override fun onResponseImpl(call: Call<GenericResponse<PredictedAddressResponse>>, response: Response<GenericResponse<PredictedAddressResponse>>) {
        response.body()?.response?.let {
            callback.onSuccess(it)
        } ?: onFailureImpl(call, Throwable("Invalid API response"))
    }

}
