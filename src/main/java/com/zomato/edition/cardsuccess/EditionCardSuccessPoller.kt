/*
 * Polls the card success endpoint by posting the stored request JSON with a retry_count field
 * added. The LifecycleAwarePoller base calls doWork, then uses the returned model to decide
 * whether to poll again and how long to wait. Only responses that carry items or a next action are
 * pushed into the shared LiveData.
 */
package com.zomato.edition.cardsuccess

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.edition.EditionApiService
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class EditionCardSuccessPoller(
    private val service: EditionApiService,
    private val url: String,
    private val requestString: String,
    private val cardSuccessDetailsLD: MutableLiveData<Resource<EditionBaseResponse?>> = MutableLiveData()
) : LifecycleAwarePoller() {

    /**
     * Sent with every request. It is replaced by the server's retryCount whenever the response
     * includes one, and kept otherwise.
     */
    var retryCount = 0

    override suspend fun doWork(): Any? {
        try {
            // Parsed afresh on each poll, so retry_count is set rather than piling up. For
            // example, "{}" with retryCount 2 becomes {"retry_count":2}. A malformed string throws
            // JSONException, and doWork returns null.
            val requestJson = JSONObject(requestString)
            requestJson.put(
                "retry_count",
                retryCount
            )
            val response =
                service.postForJson(url, EditionTSPHelper.toJsonRequestBody(requestJson))
            val model = ZomatoNetworkHelper.getStoredObject(
                EditionCardSuccessResponseModel::class.java,
                response.toString()
            ) as EditionCardSuccessResponseModel?
            val apiRetryCount = model?.retryCount
            if (apiRetryCount != null) {
                retryCount = apiRetryCount
            }
            // Only publish responses that carry items or a next action
            if (model?.items?.isNotEmpty() == true || model?.nextActionItem != null) {
                val result = Resource.success<EditionBaseResponse?>(model)
                cardSuccessDetailsLD.postValue(result)
            }
            return model
        } catch (e: JSONException) {
            return null
        }
    }

    /**
     * pollingInterval is in seconds. For example, 5 becomes 5000 ms, and a missing interval or
     * model gives 0.
     */
    override fun nextIntervalDelayInMillis(data: Any?): Long {
        val responseModel = data as? EditionCardSuccessResponseModel

        return TimeUnit.SECONDS.toMillis(
            responseModel?.pollingInterval?.toLong() ?: 0L
        )
    }

    /**
     * A null or non-model result, or a shouldPoll of null or false, ends polling.
     */
    override fun shouldContinuePolling(data: Any?): Boolean {
        val responseModel = data as? EditionCardSuccessResponseModel

        return responseModel?.shouldPoll == true
    }

    companion object
}
