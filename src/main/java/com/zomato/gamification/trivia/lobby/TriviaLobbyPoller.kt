/*
 * Fetches the live-people count from one fixed url on each poll and posts success or error to a
 * LiveData. Each response then sets both the delay before the next poll and whether polling goes
 * on.
 */
package com.zomato.gamification.trivia.lobby

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.gamification.trivia.TriviaApiService
import com.zomato.gamification.trivia.models.TriviaLivePeopleData
import java.util.concurrent.TimeUnit

/**
 * Polls the trivia live-people count. [fallbackIntervalSeconds] is used when the response
 * doesn't carry a polling interval.
 */
class TriviaLobbyPoller(
    private val services: TriviaApiService,
    private val url: String,
    private val fallbackIntervalSeconds: Long,
    private val pollLD: MutableLiveData<Resource<TriviaLivePeopleData>>,
) : LifecycleAwarePoller() {
    override suspend fun doWork(): TriviaLivePeopleData? {
        val response = services.fetchLivePeopleCount(url)
        if (response.isSuccessful) {
            pollLD.postValue(Resource.success(response.body()))
        } else {
            // On an unsuccessful response body() is null, so null is returned below.
            pollLD.postValue(Resource.error())
        }
        return response.body()
    }

    override fun nextIntervalDelayInMillis(data: Any?): Long {
        val result = data as? TriviaLivePeopleData
        // Null or non-trivia data uses fallbackIntervalSeconds; a pollingInterval of 5 gives 5000
        // ms.
        return TimeUnit.SECONDS.toMillis(result?.pollingInterval ?: fallbackIntervalSeconds)
    }

    override fun shouldContinuePolling(data: Any?): Boolean {
        val result = data as? TriviaLivePeopleData
        // Polling stops only when shouldStopPolling is exactly true; null data or a null flag
        // keeps it going.
        return result?.shouldStopPolling != true
    }
}
