package com.zomato.edition.form.basic.repositories

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.edition.EditionIntentRouter
import com.zomato.edition.EditionApiService
import com.zomato.edition.form.basic.models.EditionFormBasicPollerModel
import com.zomato.edition.form.basic.models.EditionFormBasicPollingRequest
import java.util.concurrent.TimeUnit

/**
 * Class to poll the edition APIs
 * to track the status of the form
 */
class EditionFormBasicPoller(private var retryCount: Int?): LifecycleAwarePoller() {
    private val service: EditionApiService = ZomatoNetworkHelper.createService(EditionApiService::class.java)

    override suspend fun doWork(): Any {
        // When no retry count is known yet, the request sends 3 as the default.
        return service.pollBasicForm(EditionIntentRouter.qdeCheckUrl, EditionFormBasicPollingRequest(this.retryCount ?: 3))
    }

    override fun nextIntervalDelayInMillis(pollResult: Any?): Long {
        // Each result replaces the retry count, so a null result or a missing field makes the next
        // request fall back to 3.
        val res = pollResult as EditionFormBasicPollerModel?
        retryCount = res?.retryCount
        // the next poll waits for the interval (in seconds) sent by the API
        return TimeUnit.SECONDS.toMillis(res?.pollingInterval?.toLong() ?: 0)
    }

    /**
     * A null result or a missing shouldPoll flag stops polling.
     */
    override fun shouldContinuePolling(pollResult: Any?): Boolean {
        val res = pollResult as EditionFormBasicPollerModel?
        return res?.shouldPoll ?: false
    }
}
