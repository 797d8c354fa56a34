/*
 * Turns a gifting page call's outcome into a Resource on the view model's live data, giving
 * success with the inner response and error otherwise.
 */
package com.library.zomato.ordering.gifting

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class GiftingPageCallback(private val viewModel: GiftingViewModel) : BaseRetrofitCallback<GiftingPageFetchResponse.Container>() {
    override fun onFailureImpl(call: Call<GiftingPageFetchResponse.Container>, t: Throwable) {
        viewModel.resourceLiveData.value = Resource.error()
    }

    override fun onResponseImpl(call: Call<GiftingPageFetchResponse.Container>, response: Response<GiftingPageFetchResponse.Container>?) {
        val body = response?.body()
        val data = body?.response
        // A non-null HTTP response can still lack a body, for example on an error status, or lack
        // the inner response object; both cases are reported as error.
        if (response != null && body != null && data != null) {
            viewModel.resourceLiveData.value = Resource.success(data)
        }
        else viewModel.resourceLiveData.value = Resource.error()
    }

}
