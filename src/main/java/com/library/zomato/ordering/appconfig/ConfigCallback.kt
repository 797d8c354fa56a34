/*
 * Adapts a Retrofit callback for the app-config request onto an AppConfigCallback listener, which
 * receives a non-null body as success and transport errors or an empty body as failure.
 */
package com.library.zomato.ordering.appconfig

import com.application.zomato.main.AppConfigCallback
import com.library.zomato.ordering.order.accounts.network.AppConfigResponse2
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class ConfigCallback(callback: AppConfigCallback) : BaseRetrofitCallback<AppConfigResponse2>() {
    val listener: ResponseCallback<AppConfigResponse2> = callback

    override fun onFailureImpl(call: Call<AppConfigResponse2>?, e: Throwable?) {
        listener.onFailure(e)
    }

    override fun onResponseImpl(call: Call<AppConfigResponse2>?,
                                response: Response<AppConfigResponse2>?) {
        val body = response?.body()
        if (body != null) {
            listener.onSuccess(body)
        } else {
            // A response without a body is reported as a failure with a null throwable.
            onFailureImpl(call, null)
        }
    }
}
