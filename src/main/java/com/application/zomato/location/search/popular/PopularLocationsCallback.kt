/*
 * Adapts a Retrofit StatusMessage reply to a StatusMessageCallback: a non-null body goes to
 * onSuccess, while a transport failure or a null body goes to onFailure.
 */
package com.application.zomato.location.search.popular

import com.application.zomato.location.search.ConsumerLocationSearchRepo
import com.zomato.commons.network.models.StatusMessage
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class PopularLocationsCallback(private val callback: ConsumerLocationSearchRepo.StatusMessageCallback) : BaseRetrofitCallback<StatusMessage>() {

    override fun onFailureImpl(call: Call<StatusMessage>, throwable: Throwable) {
        callback.onFailure(throwable)
    }

    override fun onResponseImpl(call: Call<StatusMessage>, response: Response<StatusMessage>) {
        val statusMessage = response.body()
        if (statusMessage != null) {
            callback.onSuccess(statusMessage)
        } else {
            // A null body goes down the same failure path as a network error, with a generic
            // message.
            onFailureImpl(call, Throwable("Invalid API response"))
        }
    }
}
