/*
 * Handles uncaught exceptions from the CSAT submission coroutine. Because it is a context element
 * keyed by CoroutineExceptionHandler, it can be added to a launch context. Any failure is posted
 * to the repo's submitCsatLiveData as an internal-error response, and the failure is then logged
 * against the CSAT endpoint path.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CsatErrorHandler (private val repo: ChatSDKMainActivityRepo) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repo.submitCsatLiveData.postValue(ChatCoreBaseResponse.createInternalError(exception.toString()))
        // The path prefix is used only when it is nonempty, so a prefix p gives
        // "p/user/users/csat". This mirrors how the other request paths are built.
        val url = if (ChatPathResolver.pathPrefix != "") arrayOf(ChatPathResolver.pathPrefix, "user/users/csat").joinToString("/") else "user/users/csat"
        ChatErrorHelper.logApiCallFailure(url, exception)
    }
}
