/*
 * Turns a reply body into list rows through the holder's curator and posts them to the holder's
 * responseData. A null response or a null body leaves responseData unchanged, and failures post
 * nothing.
 */
package com.library.zomato.ordering.dynamicApiCall

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class DynamicApiResponseCallback(private val dataHolder: DynamicApiDataHolder) : BaseRetrofitCallback<DynamicApiDataResponse>() {

    override fun onResponseImpl(
        call: Call<DynamicApiDataResponse>,
        response: Response<DynamicApiDataResponse>?
    ) {
        response?.body()?.let { responseData ->
            dataHolder.responseData.value = dataHolder.curator.curate(responseData)
        }
    }

    override fun onFailureImpl(
        call: Call<DynamicApiDataResponse>,
        error: Throwable?
    ) {

    }
}
