/*
 * Catch-all coroutine exception handler that ChatSDKBaseRepo.initScope adds to a repo's scope; it
 * only reports the throwable under the tag ChatSDKBaseRepo and posts nothing to any LiveData.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ChatSDKBaseExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ChatErrorHelper.trackTopLevelCoroutineException(extra = "ChatSDKBaseRepo", throwable = exception)
    }
}
