/*
 * Reports uncaught exceptions from the coroutine that retries failed bot messages, tagged
 * "bot_message_retry", while ignoring cancellations.
 */
package com.zomato.chatsdk.activities.fragments

import com.library.zomato.ordering.utils.ChatErrorHelper
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BotMessageRetryExceptionHandler : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal when the launching lifecycle scope ends, so it is dropped rather
        // than logged.
        if (exception is CancellationException) return
        ChatErrorHelper.trackTopLevelCoroutineException(extra = "bot_message_retry", throwable = exception)
    }
}
