/*
 * Adapts the address-list Retrofit call to an AddressLoadCallback. The inner UserResponse goes to
 * onSuccess, and every other outcome goes to onFailure.
 */
package com.library.zomato.ordering.location.useraddress

import com.library.zomato.ordering.location.search.model.AddressLoadCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class SearchAddressCallback(val callback: AddressLoadCallback) :
    BaseRetrofitCallback<UserResponse.UserResponseEnvelope>() {

    public override fun onFailureImpl(
        call: Call<UserResponse.UserResponseEnvelope>,
        t: Throwable
    ) {
        callback.onFailure(t)
    }

    public override fun onResponseImpl(
        call: Call<UserResponse.UserResponseEnvelope>,
        response: Response<UserResponse.UserResponseEnvelope>
    ) {
        val user = response.body()
        val userResponse = if (user != null) user.response else null
        if (userResponse != null) {
            callback.onSuccess(userResponse)
        } else {
            // A null body, which Retrofit returns for non-2xx replies, and an envelope with no
            // response field are both reported as failures through the same path as network
            // errors.
            onFailureImpl(call, Throwable("Invalid API response"))
        }
    }
}
