/*
 * Publishes a place-order result into cartLiveData and clears pendingCall on every outcome, so the
 * repository shows no order in flight once any reply or failure arrives. Success and pending both
 * post success, failed posts an error with the server message, and a failure or empty body posts
 * loading.
 */
package com.application.zomato.gold.newgold.cart.repositories

import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class PlaceOrderCallback(val repository: GoldCartRepository) : BaseRetrofitCallback<GoldPlaceOrderResponse>() {
    override fun onFailureImpl(call: Call<GoldPlaceOrderResponse>, t: Throwable) {
        repository.pendingCall = null
        repository.cartLiveData.value = Resource.loading()
    }

    override fun onResponseImpl(
        call: Call<GoldPlaceOrderResponse>,
        response: Response<GoldPlaceOrderResponse>
    ) {
        repository.pendingCall = null
        val body = response.body()
        if (body != null) {
            // An unrecognised or missing status leaves cartLiveData unchanged, so observers keep
            // whatever state they last saw.
            when(body.response?.status) {
                "success"
                    -> repository.cartLiveData.value = Resource.success(body)
                "failed"
                    -> repository.cartLiveData.value = Resource.error(body.response?.message, body)
                "pending"
                    -> repository.cartLiveData.value = Resource.success(body)
                else -> {}
            }
        } else {
            repository.cartLiveData.value = Resource.loading()
        }
    }
}
