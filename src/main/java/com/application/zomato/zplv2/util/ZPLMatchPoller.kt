/*
 * Polls a match endpoint and publishes each online result to a shared LiveData as a success or
 * error Resource. doWork checks connectivity first. When offline it returns a synthetic error
 * Response without calling the network. When online it posts the API response and returns it.
 * nextIntervalDelayInMillis and shouldContinuePolling read that returned Response to choose the
 * next delay and whether to keep going. attemptCount is shared between calls and counts
 * consecutive failed polls.
 */
package com.application.zomato.zplv2.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.MutableLiveData
import com.application.zomato.zplv2.data.ZPLMatchAPIResponseWrapper
import com.application.zomato.zplv2.viewmodel.ZPLMatchApi
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit
import okhttp3.RequestBody
import okhttp3.internal.EMPTY_RESPONSE
import retrofit2.Response

class ZPLMatchPoller(
    private val services: ZPLMatchApi,
    private val url: String,
    private val requestBody: RequestBody?,
    private val defaultIntervalSeconds: Long,
    private val pollLD: MutableLiveData<Resource<ZPLMatchAPIResponseWrapper?>?>,
    private val maxAttempts: Int
) : LifecycleAwarePoller() {

    companion object {
        // Response code of the synthetic error response returned while offline
        private const val NO_NETWORK_RESPONSE_CODE = 90002
    }

    /**
     * Counts consecutive non-success polls and is reset on every successful one. Offline polls
     * never change it.
     */
    var attemptCount = 0
    /**
     * Offline polls post nothing to pollLD, so observers keep the last value they saw.
     */
    override suspend fun doWork(): Any? {
        val app = AppCommunicator.application
        val cm = app!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        if (!isConnected) {
            return Response.error<ZPLMatchAPIResponseWrapper>(NO_NETWORK_RESPONSE_CODE, EMPTY_RESPONSE)
        }

        val response = services.postPayload(url, requestBody)
        val wrapper = response?.body()
        val status = wrapper?.status

        // Any status other than "success", including a null body, posts a bare error Resource.
        if (status == "success") {
            pollLD.postValue(Resource.success(response?.body()))
        } else {
            pollLD.postValue(Resource.error())
        }
        return response
    }

    /**
     * Example: a server pollingInterval of 5 gives 5000 ms. A missing interval, or the offline
     * response with no body, falls back to defaultIntervalSeconds.
     */
    override fun nextIntervalDelayInMillis(result: Any?): Long {
        val response = result as Response<ZPLMatchAPIResponseWrapper>?
        val wrapper = response?.body()
        val responseData = wrapper?.response
        val pollingInterval = responseData?.pollingInterval

        val intervalSeconds = pollingInterval ?: defaultIntervalSeconds
        return TimeUnit.SECONDS.toMillis(intervalSeconds)
    }

    override fun shouldContinuePolling(result: Any?): Boolean {
        val response = result as Response<ZPLMatchAPIResponseWrapper>?
        if(response?.code() == NO_NETWORK_RESPONSE_CODE){
            return true
        }
        // After a success, polling stops only when the server sets shouldStopPolling to true.
        if(response?.isSuccessful == true && response.body()?.status == "success") {
            attemptCount = 0
            val wrapper = response.body()
            val shouldStop = wrapper?.response?.shouldStopPolling == true
            return !shouldStop
        }
        // With maxAttempts = 2, the first two consecutive failures continue polling (count becomes
        // 1, then 2), and the third stops it. With maxAttempts = 0, the first failure stops it.
        if (attemptCount < maxAttempts) {
            attemptCount++
            return true
        }

        return false
    }

}
