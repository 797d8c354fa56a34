/*
 * Adapts the address-list call to a ResponseCallback. onSuccess receives the inner UserResponse
 * only when both the body and its response field are present.
 */
package com.library.zomato.ordering.location.useraddress

import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Same unwrapping as SearchAddressCallback, but it reports to UserAddressesActivity's
 * ResponseCallback instead of an AddressLoadCallback.
 */
class UserAddressesCallback(
    private val callback: ResponseCallback<UserResponse?>
) : BaseRetrofitCallback<UserResponse.UserResponseEnvelope>() {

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
            // Covers null bodies, including the null body Retrofit gives for non-2xx replies, and
            // envelopes lacking a response. In both cases the caller sees a Throwable with a fixed
            // message.
            onFailureImpl(call, Throwable("Invalid API response"))
        }
    }
}
