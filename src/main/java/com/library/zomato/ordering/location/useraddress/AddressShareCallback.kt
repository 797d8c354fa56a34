/*
 * Turns the share-link Retrofit result into a ResponseCallback outcome. It reports success only
 * when a body arrives with a success status; every other case becomes a failure carrying a
 * readable message.
 */
package com.library.zomato.ordering.location.useraddress

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class AddressShareCallback(val callback: ResponseCallback<AddressShareResponse>) : BaseRetrofitCallback<AddressShareResponse>() {

    /**
     * The underlying Throwable is discarded, so on a transport failure the caller gets the generic
     * retry message.
     */
    override fun onFailureImpl(call: Call<AddressShareResponse>, t: Throwable) {
        callback.onFailure(Throwable(ResourceHelper.getString(R.string.error_try_again)))
    }

    override fun onResponseImpl(call: Call<AddressShareResponse>, response: Response<AddressShareResponse>?) {
        val body = response?.body()
        if(body != null) {
            if(body.isSuccess()){
                callback.onSuccess(body)
            } else{
                // Prefers the server's sharing message and falls back to the generic retry string
                // when that message is null.
                val errorMsg = body.sharingMsg ?: ResourceHelper.getString(R.string.error_try_again)
                callback.onFailure(Throwable(errorMsg))
            }
        } else{
            callback.onFailure(Throwable(ResourceHelper.getString(R.string.error_try_again)))
        }

    }

}
