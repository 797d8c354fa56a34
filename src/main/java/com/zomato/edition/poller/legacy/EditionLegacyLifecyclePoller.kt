/*
 * Polls a server endpoint by POSTing requestMap as JSON each round and reports progress through
 * responseLiveData as loading, success or error Resources. It overrides three LifecycleAwarePoller
 * hooks: doWork fetches and parses a reply, nextIntervalDelayInMillis publishes it and picks the
 * wait, and shouldContinuePolling decides whether to go again. retryCount carries state across
 * rounds, so each reply's retry count is sent back in the next request.
 */
package com.zomato.edition.poller.legacy

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.edition.EditionApiService
import com.zomato.edition.misc.models.EditionCreditPollerResponse
import com.zomato.edition.poller.EditionPollerType
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class EditionLegacyLifecyclePoller(
    private val endPoint: String,
    private val requestMap: HashMap<String, Any>,
    pollerType: EditionPollerType,
    private val responseLiveData: MutableLiveData<Resource<EditionPollerData>>
) : LifecycleAwarePoller() {
    /**
     * Starts at 0, so the first request sends retry_count 0; it is only ever overwritten with a
     * non-null value from a reply.
     */
    private var retryCount: Int? = 0

    private val pollingService = ZomatoNetworkHelper.createService(EditionApiService::class.java)

    override suspend fun doWork(): EditionCreditPollerResponse? {
        // Posted before each network call, so observers see loading again on every round, not just
        // the first.
        responseLiveData.postValue(Resource.loading())

        // The last retry count reported by the server is sent back with each request
        retryCount?.let { requestMap["retry_count"] = it }

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // requestMap is the caller's map, mutated in place above, so the retry_count key also
        // stays in the view model's map.
        val body = JSONObject(requestMap as Map<*, *>?).toString()
        val requestBody = body.toRequestBody(mediaType)
        val response = pollingService.postForJson(endPoint, requestBody)

        return ZomatoNetworkHelper.getStoredObject(
            EditionCreditPollerResponse::class.java,
            response.toString()
        ) as EditionCreditPollerResponse?
    }

    override fun nextIntervalDelayInMillis(entity: Any?): Long? {
        val pollerData = entity as EditionPollerData?

        if(pollerData == null) {
            responseLiveData.postValue(Resource.error())
            return null
        }

        pollerData.retryCount?.let { retryCount = it }

        responseLiveData.postValue(Resource.success(pollerData))

        // polling_interval is in seconds: 5 gives 5000 ms, and a missing value gives 0 ms.
        return TimeUnit.SECONDS.toMillis((pollerData.pollingInterval ?: 0).toLong())
    }

    override fun shouldContinuePolling(entity: Any?): Boolean {
        // Only an explicit true keeps polling; false, null or a null entity stops it.
        return (entity as EditionPollerData?)?.shouldPoll == true
    }
}
