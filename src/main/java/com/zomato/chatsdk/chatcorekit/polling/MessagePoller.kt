package com.zomato.chatsdk.chatcorekit.polling

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.commons.polling.LifecycleAwarePoller

/**
 * Polls for new messages through the communicator while MQTT is not delivering them. Polling ends
 * once the communicator reports it stopped or the server answers shouldContinue = false. The
 * server's nextPollingInterval wins; otherwise the interval is the base one after a success and
 * grows by incrementMultiplier after each failed poll.
 */
class MessagePoller(
    private val communicator: MessageCommunicator,
    private val pollingInterval: Long,
    private val incrementMultiplier: Double
) : LifecycleAwarePoller() {

    interface MessageCommunicator {
        suspend fun callGetMessageForPolling(): ChatCoreBaseResponse<GetMessageResponse>?
        fun isStopped(): Boolean
    }

    private var currentInterval = pollingInterval

    override suspend fun doWork(): Any? = communicator.callGetMessageForPolling()

    override fun shouldContinuePolling(data: Any?): Boolean {
        if (communicator.isStopped()) return false
        return ((data as? ChatCoreBaseResponse<*>)?.data as? GetMessageResponse)?.shouldContinue != false
    }

    override fun nextIntervalDelayInMillis(data: Any?): Long? {
        val response = data as? ChatCoreBaseResponse<*>
        currentInterval = if (response?.status == ChatCoreApiStatus.SUCCESS) pollingInterval
        else (currentInterval * incrementMultiplier).toLong()
        return (response?.data as? GetMessageResponse)?.nextPollingInterval ?: currentInterval
    }
}
