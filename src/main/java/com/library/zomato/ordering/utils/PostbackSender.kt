/*
 * Sends a postback in the background. It builds the SearchApi service, joins the base URL with the
 * given path, and posts one postback_params entry holding the raw params string. Both callbacks
 * are empty, so the caller never learns the outcome and nothing is retried.
 */
package com.library.zomato.ordering.utils

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response
import unnamed.concat

object PostbackSender {
    @JvmStatic
    fun sendPostback(url: String, params: String) {
        RetrofitHelper.createRetrofitService(SearchApi::class.java, "Zomato").postSearchParams(
            concat(ZomatoNetworkHelper.getBaseUrl(), url), hashMapOf<String, Any?>("postback_params" to params)
        ).enqueue(object : BaseRetrofitCallback<Any?>() {
            override fun onResponseImpl(call: Call<Any?>, response: Response<Any?>) {}
            override fun onFailureImpl(call: Call<Any?>, throwable: Throwable) {}
        })
    }
}
