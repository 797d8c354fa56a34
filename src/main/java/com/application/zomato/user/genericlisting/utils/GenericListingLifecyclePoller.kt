/*
 * Repeatedly posts a fixed URL and body to the listing API and pushes each successful body to
 * pollerResponseLD. The pollingData inside the last value sets both the delay before the next
 * request and when polling stops. doWork counts every request it makes.
 */
package com.application.zomato.user.genericlisting.utils

import androidx.lifecycle.MutableLiveData
import com.application.zomato.user.genericlisting.api.GenericListingApi
import com.application.zomato.user.genericlisting.data.GenericListingResponse
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

class GenericListingLifecyclePoller(private val url: String, private val postBody: RequestBody, private val
pollerResponseLD: MutableLiveData<Resource<GenericListingResponse>>) : LifecycleAwarePoller() {

    override suspend fun doWork(): GenericListingResponse? {
        val response = api.fetchListingSuspend(url, postBody)
        // The count goes up before the success check, so failed requests also use up the poll
        // limit.
        pollCount++
        return if(response.isSuccessful) {
            response.body()?.also {
                pollerResponseLD.postValue(Resource.success(it))
            }
        } else null
    }

    private var pollCount = 0

    private val api = ZomatoNetworkHelper.createService(GenericListingApi::class.java)

    /**
     * For example, polling_time 5 gives a 5000 ms delay. A null value or missing pollingData gives
     * 0.
     */
    override fun nextIntervalDelayInMillis(lastValue: Any?): Long {
        val value = lastValue as GenericListingResponse?
        return TimeUnit.SECONDS.toMillis(value?.genericListingResponseData?.pollingData?.pollingTime ?: 0)
    }

    /**
     * With maxPollCount 3, this returns true while pollCount is 1 to 3 and false once it reaches
     * 4. A null lastValue makes the limit 0, so polling stops after the first counted request.
     */
    override fun shouldContinuePolling(lastValue: Any?): Boolean {
        val value = lastValue as GenericListingResponse?
        return pollCount <= (value?.genericListingResponseData?.pollingData?.maxPollCount ?: 0)
    }
}
