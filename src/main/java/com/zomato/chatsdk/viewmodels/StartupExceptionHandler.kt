/*
 * Coroutine exception handler for the startup flow. It reports the crash tagged startup_flow and
 * then posts -1 to the view model's appStatusCode.
 */
package com.zomato.chatsdk.viewmodels

import com.library.zomato.ordering.utils.ChatErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StartupExceptionHandler(handler: CoroutineExceptionHandler.Key, private val vm: ChatSDKMainActivityVM) :
    AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The overall startup flow crashed
        ChatErrorHelper.trackTopLevelCoroutineException(extra = "startup_flow", throwable = exception)
        // This is posted after tracking, so appStatusCode observers receive -1 whenever the
        // startup coroutine throws.
        vm.appStatusCode.postValue(-1)
    }
}
