/*
 * Coroutine context element that sends every uncaught exception from the deeplink-message
 * coroutine to ChatErrorHelper with the tag "send_deeplink_message"; unlike the bot retry handler,
 * cancellations are reported too.
 */
package com.zomato.chatsdk.activities.fragments

import com.library.zomato.ordering.utils.ChatErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DeeplinkExceptionHandler : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ChatErrorHelper.trackTopLevelCoroutineException(extra = "send_deeplink_message", throwable = exception)
    }
}
