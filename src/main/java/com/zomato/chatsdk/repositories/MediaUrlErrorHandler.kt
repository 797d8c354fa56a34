/*
 * Handles uncaught exceptions from a media-URL fetch for one message. Each handler holds the
 * messageId it was made for. It posts that id paired with an internal-error response to
 * mediaUrlLiveData, then logs the failure against the media endpoint path.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MediaUrlErrorHandler(private val repo: ChatSDKMainActivityRepo, private val messageId: String) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Pairing the error with messageId lets observers tell which message's media request
        // failed when several are in flight.
        repo.mediaUrlLiveData.postValue(Pair(messageId, ChatCoreBaseResponse.createInternalError(exception.toString())))
        val url = if (ChatPathResolver.pathPrefix != "") arrayOf(ChatPathResolver.pathPrefix, "user/media/getUrl").joinToString("/") else "user/media/getUrl"
        ChatErrorHelper.logApiCallFailure(url, exception)
    }
}
