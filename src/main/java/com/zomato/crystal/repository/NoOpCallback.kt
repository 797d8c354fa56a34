/*
 * A fire-and-forget callback: failures are only logged and responses are discarded, so callers
 * never receive a result.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.ResourceHelper.logSdkException
import retrofit2.Call
import retrofit2.Response

class NoOpCallback : BaseRetrofitCallback<Any>() {
    override fun onFailureImpl(call: Call<Any>?, throwable: Throwable?) {
        throwable?.logSdkException()
    }

    override fun onResponseImpl(call: Call<Any>?, response: Response<Any>?) {}
}
