/*
 * Reports an uncaught failure of a bot-submit coroutine. It posts an internal-error response,
 * keyed by the request's message id, to the repo's ziaSubmitLiveData, then logs the failure
 * against the bot path. Added to a launch context, its CoroutineExceptionHandler key replaces any
 * handler already in that context.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BotSubmitExceptionHandler(
    private val repo: ChatSDKMainActivityRepo,
    private val request: ZiaSubmitRequest
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val messageId = request.messageId
        repo.ziaSubmitLiveData.postValue(
            Pair(messageId, ChatCoreBaseResponse.createInternalError<ZiaSubmitResponse>(exception.toString()))
        )

        val basePath = ChatPathResolver.pathPrefix
        // With a prefix of "v2", the logged path is "v2/user/bot"; with an empty prefix it is just
        // "user/bot".
        ChatErrorHelper.logApiCallFailure(if (basePath != "") arrayOf(basePath, "user/bot").joinToString("/") else "user/bot", exception)
    }
}
