/*
 * Logs an uncaught failure of an event-receipts coroutine against the event-receipts path, with
 * ChatPathResolver.pathPrefix in front when it is set. Unlike the read-receipts and bot handlers,
 * it posts no result to any LiveData.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EventReceiptsExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val basePath = ChatPathResolver.pathPrefix
        ChatErrorHelper.logApiCallFailure(if (basePath != "") arrayOf(basePath, "user/users/event-receipts").joinToString("/") else "user/users/event-receipts", exception)
    }
}
