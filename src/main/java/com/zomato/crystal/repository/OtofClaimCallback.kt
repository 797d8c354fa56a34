/*
 * Passes the otof claim response container to a generic ResponseCallback.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.OtofClaimResponse
import retrofit2.Call
import retrofit2.Response

class OtofClaimCallback(private val listener: ResponseCallback<Any?>) : BaseRetrofitCallback<OtofClaimResponse.Container>() {
    override fun onFailureImpl(call: Call<OtofClaimResponse.Container>?, throwable: Throwable?) {
        listener.onFailure(throwable)
    }

    override fun onResponseImpl(call: Call<OtofClaimResponse.Container>?, result: Response<OtofClaimResponse.Container>?) {
        val data = result?.body()
        // A missing body is routed through onFailureImpl, so the listener gets onFailure(null). On
        // success the listener receives the whole container, not an inner field.
        data?.let { listener.onSuccess(it) } ?: onFailureImpl(call, null)
    }
}
