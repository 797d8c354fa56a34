/*
 * Bridges Retrofit callbacks to ResultCallback. Null, canceled or unsuccessful responses arrive as
 * onSuccess(null) rather than onFailure, so callers must treat null data as a failed result. Only
 * thrown errors reach onFailure, and a null callback turns every result into a no-op.
 */
package com.zomato.library.mediakit.reviews.display.network

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.library.mediakit.ResultCallback
import retrofit2.Call
import retrofit2.Response

class RetrofitCallbackAdapter<T>(private val callback: ResultCallback<in T?>?) :
    BaseRetrofitCallback<T>() {
    override fun onFailureImpl(call: Call<T>?, t: Throwable?) {
        callback?.onFailure(t)
    }
    override fun onResponseImpl(call: Call<T>?, response: Response<T>?) {
        if (call == null || call.isCanceled || response == null || !response.isSuccessful
        ) {
            callback?.onSuccess(null)
            return
        }
        callback?.onSuccess(response.body())
    }
}
