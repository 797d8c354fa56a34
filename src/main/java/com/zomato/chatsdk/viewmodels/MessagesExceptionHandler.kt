/*
 * Coroutine exception handler for the message fetch. An uncaught failure becomes an internal-error
 * response posted to getMessageResult, so observers still receive a result. The failure is also
 * logged against the messages endpoint path.
 */
package com.zomato.chatsdk.viewmodels

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MessagesExceptionHandler(handler: CoroutineExceptionHandler.Key, private val vm: ChatSDKMainActivityVM) :
    AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        vm.getMessageResult.postValue(ChatCoreBaseResponse.createInternalError(exception.toString()))
        val basePath = ChatPathResolver.pathPrefix
        // With a prefix such as "v2", the logged path is "v2/user/users/messages"; when the prefix
        // is empty, it is just "user/users/messages".
        ChatErrorHelper.logApiCallFailure(if (basePath != "") arrayOf(basePath, "user/users/messages").joinToString("/") else "user/users/messages", exception)
    }
}
