/*
 * Handles each Retrofit response by launching the supplied method in GlobalScope, so
 * onResponseImpl returns before the method runs; its Boolean result is ignored.
 */
package com.zomato.commons.network.retrofit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

abstract class BackgroundApiCallback<T>(
    val method: (Response<T>) -> Boolean
) : BaseRetrofitCallback<T>() {

    final override fun onResponseImpl(call: Call<T>, response: Response<T>) {
        GlobalScope.launch {
            method.invoke(response)
        }
    }

}
