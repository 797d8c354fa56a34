/*
 * Turns the generic_tabs network result into a Resource set on the repository's resource LiveData:
 * success with the parsed body, or an error with no message.
 */
package com.application.zomato.gold.newgold.history

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class GenericTabsCallback(private val repository: HistoryRepository) :
    BaseRetrofitCallback<HistoryHeaderData>() {

    override fun onResponseImpl(
        call: Call<HistoryHeaderData>?,
        response: Response<HistoryHeaderData>?
    ) {
        // A null body also becomes an error; Retrofit gives a null body for non-2xx responses.
        response?.body()?.let {
            repository.resource.value = Resource.success(it)
        } ?: run {
            repository.resource.value = Resource.error()
        }
    }

    override fun onFailureImpl(
        call: Call<HistoryHeaderData>?,
        t: Throwable?
    ) {
       // Transport and parsing failures give the same message-less error as a missing body.
       repository.resource.value = Resource.error()
    }

}
