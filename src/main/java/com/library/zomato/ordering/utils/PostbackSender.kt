package com.library.zomato.ordering.utils

import com.library.zomato.commonskit.CommonsKitConfig
import com.library.zomato.ordering.searchv14.network.SearchApiService
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Response
import unnamed.CommonHelpers
import unnamed.ComposeUtils

object PostbackSender {
    @JvmStatic
    fun sendPostback(url: String, params: String) {
        RetrofitHelper.createRetrofitService(SearchApiService::class.java, "Zomato").postSearchParams(
            ComposeUtils.concat(CommonsKitConfig.getBaseUrl(), url), CommonHelpers.singletonMap("postback_params", params)
        ).enqueue(object : BaseRetrofitCallback<Any>() {
            override fun onResponseImpl(call: Call<Any>, response: Response<Any>) {}
            override fun onFailureImpl(call: Call<Any>, throwable: Throwable) {}
        })
    }
}
