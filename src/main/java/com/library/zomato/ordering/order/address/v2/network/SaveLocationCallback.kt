/*
 * Turns the result of a save-location request into either a ZomatoLocation success or a failure
 * for the caller. A missing body, a status other than "success" or a missing location each count
 * as failure.
 */
package com.library.zomato.ordering.order.address.v2.network

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.models.SaveLocationResponse
import com.library.zomato.ordering.order.address.v2.repo.LocationResultCallback
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

internal class SaveLocationCallback(locationResultCallback: LocationResultCallback) : BaseRetrofitCallback<SaveLocationResponse>() {

    val callback: ResponseCallback<ZomatoLocation> = locationResultCallback

    override fun onFailureImpl(call: Call<SaveLocationResponse>, t: Throwable) {
        // A cancelled call produces no callback at all.
        if (!call.isCanceled)
            callback.onFailure(t)
    }

    override fun onResponseImpl(call: Call<SaveLocationResponse>, response: Response<SaveLocationResponse>) {
        // Bad bodies are also routed through onFailureImpl, so a cancelled call that returns a bad
        // body reports nothing.
        response.body()?.let { saveLocationResponse ->
            if (saveLocationResponse.status == "success" && saveLocationResponse.location != null)
                callback.onSuccess(saveLocationResponse.location!!)
            else onFailureImpl(call, Throwable("Invalid API response"))
        } ?: onFailureImpl(call, Throwable("Invalid API response"))
    }
}
