/*
 * Polls an edition endpoint on a lifecycle-aware schedule and publishes each parsed reply into a
 * LiveData. On each round, doWork posts the request map as a JSON body and parses the reply.
 * nextIntervalDelayInMillis then publishes the reply and picks the wait before the next round, and
 * shouldContinuePolling decides whether polling goes on. A retry count returned by the server is
 * kept in this instance and sent back with the following request.
 */
package com.zomato.edition.poller

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.edition.EditionApiService
import com.zomato.edition.misc.models.EditionStatusResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class EditionLifecyclePoller(
    val endPoint: String,
    val requestMap: HashMap<String, Any>,
    pollerType: EditionPollerType,
    val responseLD: MutableLiveData<Resource<EditionPollerResponseData>>,
) : LifecycleAwarePoller() {

    private val apiService = ZomatoNetworkHelper.createService(EditionApiService::class.java)
    /**
     * Starts at zero, so the first request carries retry_count 0. It is replaced only by non-null
     * counts from responses.
     */
    private var retryCount: Int? = 0

    override suspend fun doWork(): Any? {
        this.retryCount?.let {
            // Writes into the caller's own map rather than a copy, so the key stays in that map
            // across rounds.
            requestMap["retry_count"] = it
        }
        val requestJson = JSONObject(requestMap).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val response =
            apiService.postForJson(
                endPoint,
                requestJson,
            )
        return ZomatoNetworkHelper.getStoredObject(
            EditionStatusResponse::class.java,
            response.toString(),
        )
    }

    override fun nextIntervalDelayInMillis(response: Any?): Long? {
        val pollerResponse = response as EditionPollerResponseData?
        if (pollerResponse == null) {
            responseLD.postValue(Resource.loading())
            return null
        } else {
            pollerResponse.retryCount?.let {
                this.retryCount = it
            }
            responseLD.postValue(Resource.success(pollerResponse))
            val seconds = pollerResponse.pollingInterval ?: 0
            // A polling_interval of 5 gives a delay of 5000 ms, and a missing interval gives 0.
            return TimeUnit.SECONDS.toMillis(seconds.toLong())
        }
    }

    override fun shouldContinuePolling(response: Any?): Boolean {
        // A null response or a missing polling flag ends polling, because only an explicit true
        // passes.
        return (response as EditionPollerResponseData?)?.shouldPoll == true
    }
}
