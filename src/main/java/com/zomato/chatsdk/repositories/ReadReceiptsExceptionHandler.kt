/*
 * Handles a read-receipts coroutine failure that escaped the repo's own try/catch. It posts an
 * internal-error response for the message to readListResult, so the entry that
 * getReadListForMessage set to loading gets a final value, and then logs the failure against the
 * receipts path.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ReadReceiptsExceptionHandler(
    private val repo: ReadReceiptsRepo,
    private val messageId: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repo.readListResult.postValue(Pair(messageId,ChatCoreBaseResponse.createInternalError(exception.toString())))
        val basePath = ChatPathResolver.pathPrefix
        ChatErrorHelper.logApiCallFailure(if (basePath != "") arrayOf(basePath, "user/users/receipts").joinToString("/") else "user/users/receipts", exception)

    }
}
