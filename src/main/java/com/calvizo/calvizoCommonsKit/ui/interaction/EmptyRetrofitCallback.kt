/*
 * Retrofit callback that ignores both responses and failures, for fire-and-forget requests whose
 * outcome needs no handling.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class EmptyRetrofitCallback : BaseRetrofitCallback<Any>() {
    override fun onResponseImpl(call: Call<Any>?, response: Response<Any>?) {}
    override fun onFailureImpl(call: Call<Any>?, throwable: Throwable?) {}
}
