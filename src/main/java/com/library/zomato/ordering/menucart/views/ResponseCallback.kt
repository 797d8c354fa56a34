/*
 * A Retrofit callback for StatusMessage calls whose success and failure handlers both do nothing,
 * so the outcome of the request is ignored.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.network.models.StatusMessage
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class ResponseCallback : BaseRetrofitCallback<StatusMessage>() {
    override fun onFailureImpl(call: Call<StatusMessage?>, t: Throwable) {}
    override fun onResponseImpl(call: Call<StatusMessage?>, response: Response<StatusMessage?>) {}
}
