/*
 * Wraps the caller's response callback so that the fetcher's fetchState is updated before each
 * outcome is passed on. The delegate, if present, then receives the same call and the response or
 * error.
 */
package com.library.zomato.ordering.dynamicApiCall

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class DynamicApiFetchCallback(
    private val fetcher: DynamicApiDataFetcherImpl,
    private val delegate: DynamicApiResponseCallback?
) : BaseRetrofitCallback<DynamicApiDataResponse>() {

    /**
     * A failure also counts as COMPLETED, unless the call was cancelled for a newer request.
     */
    override fun onFailureImpl(call: Call<DynamicApiDataResponse>, error: Throwable?) {
        if (!call.isCanceled) fetcher.fetchState = DynamicApiFetchState.COMPLETED
        delegate?.onFailureImpl(call, error)
    }

    override fun onResponseImpl(
        call: Call<DynamicApiDataResponse>,
        response: Response<DynamicApiDataResponse>?
    ) {
        // The response is not inspected, so an HTTP error reply also marks the fetch COMPLETED.
        fetcher.fetchState = DynamicApiFetchState.COMPLETED
        delegate?.onResponseImpl(call, response)
    }

}
