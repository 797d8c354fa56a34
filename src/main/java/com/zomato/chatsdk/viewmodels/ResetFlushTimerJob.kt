package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.ChatSdkConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private class ResetFlushTimerJob(private val viewModel: ChatSDKMainActivityVM) {

    /**
     * Waits for the buffer reset time, then flushes the event buffer if the scope is still active
     */
    suspend fun run(scope: CoroutineScope) {
        val maxEventBufferResetTimeParam = ChatSdkConfig.readReceiptMaxEventBufferResetTime
        delay(maxEventBufferResetTimeParam)
        // The flush runs only if the scope is still active after the delay.
        if (scope.isActive) {
            viewModel.flushEventBuffer()
        }
    }
}
