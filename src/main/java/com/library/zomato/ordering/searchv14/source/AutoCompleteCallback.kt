/*
 * Forwards autocomplete results from a Retrofit call to the search view model's callback. A
 * non-null body goes to onSuccess. A missing body or a failure goes to onFailure with null, unless
 * the call was cancelled.
 */
package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.searchv14.data.AutoCompleteAPIResponse
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class AutoCompleteCallback(viewModelCallback : SearchViewModel.AutoCompleteResponseCallback?) : BaseRetrofitCallback<AutoCompleteAPIResponse>() {

    private val callback : ResponseCallback<AutoCompleteAPIResponse>?

    init {
        this.callback = viewModelCallback
    }

    override fun onFailureImpl(call: Call<AutoCompleteAPIResponse>?, t: Throwable?) {
        // A cancelled call reports nothing.
        if(call?.isCanceled() == true)
            return
        callback?.onFailure(null)
    }

    override fun onResponseImpl(call: Call<AutoCompleteAPIResponse>?, response: Response<AutoCompleteAPIResponse>?) {
        response?.body()?.let {
            callback?.onSuccess(it)
        }?:let {
            onFailureImpl(call, Throwable())
        }
    }

}
