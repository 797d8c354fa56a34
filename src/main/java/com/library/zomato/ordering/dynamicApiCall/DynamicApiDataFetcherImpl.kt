/*
 * Starts dynamic API requests through a lazily created Retrofit service and tracks their progress
 * in fetchState. A blank endpoint resets the state to DEFAULT and sends no request. Otherwise the
 * state becomes TRIGGERED, and the enqueued DynamicApiFetchCallback later sets it to COMPLETED
 * before passing the result to the caller's callback.
 */
package com.library.zomato.ordering.dynamicApiCall

import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.ordering.utils.OrderUtils
import retrofit2.Call

class DynamicApiDataFetcherImpl : DynamicApiDataFetcher {

    private var activeCall: Call<DynamicApiDataResponse>? = null

    override var fetchState: DynamicApiFetchState = DynamicApiFetchState.DEFAULT

    private val apiService: DynamicApiService by lazy { NetworkHelper.createService(DynamicApiService::class.java) }

    override fun fetch(config: DynamicApiConfig, callback: DynamicApiResponseCallback) {
        // Cancelling first keeps only the latest request alive, even when the new endpoint turns
        // out to be empty.
        activeCall?.cancel()

        if (config.endPoint.isNullOrEmpty()) {
            fetchState = DynamicApiFetchState.DEFAULT
            return
        }

        fetchState = DynamicApiFetchState.TRIGGERED
        val requestBody = OrderUtils.toFormBuilder(config.bodyMap).build()
        activeCall = apiService.fetchData(config.endPoint, requestBody, config.queryMap)
        activeCall?.enqueue(DynamicApiFetchCallback(this, callback))

    }

}
