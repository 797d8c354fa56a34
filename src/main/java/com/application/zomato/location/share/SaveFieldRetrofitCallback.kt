/*
 * Adapts the Retrofit callback for the field-info request to SaveFieldCallback. SaveFieldCallback
 * then gets either onSuccess with a successful body or onFailure with a message it can show.
 */
package com.application.zomato.location.share

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class SaveFieldRetrofitCallback(callback: SaveFieldCallback) :
    BaseRetrofitCallback<SaveSharedAddressFieldResponse>() {

    private val callback: ResponseCallback<SaveSharedAddressFieldResponse> = callback

    override fun onFailureImpl(call: Call<SaveSharedAddressFieldResponse>?, t: Throwable) {
        // The transport error is dropped and replaced by the generic retry message.
        callback.onFailure(Throwable(ResourceHelper.getString(R.string.error_try_again)))
    }

    override fun onResponseImpl(
        call: Call<SaveSharedAddressFieldResponse>?,
        response: Response<SaveSharedAddressFieldResponse>?
    ) {
        // A null response or body reaches the run branch. A body whose status is not success fails
        // with its own message, or with the generic one if that is null.
        response?.body()?.let {
            if (it.isSuccess())
                callback.onSuccess(it)
            else
                callback.onFailure(Throwable(it.message ?: ResourceHelper.getString(R.string.error_try_again)))
        } ?: run { callback.onFailure(Throwable(ResourceHelper.getString(R.string.error_try_again))) }
    }

}
