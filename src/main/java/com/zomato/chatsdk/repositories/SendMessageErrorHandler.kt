/*
 * Handles uncaught exceptions from sending one queued message. It reports the failure to the
 * repo's sendMessageLiveData, keyed by that message's id, and tracks it as a top-level coroutine
 * exception.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SendMessageErrorHandler(private val repo: ChatSDKMainActivityRepo, private val data: SendMessageQueueData) :  CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repo.sendMessageLiveData.postValue(Pair(data.messageId, ChatCoreBaseResponse.createInternalError(exception.toString())))
        // Unlike the API handlers, this one logs no endpoint. It records the throwable under the
        // "send_message_flow" tag.
        ChatErrorHelper.trackTopLevelCoroutineException(extra = "send_message_flow", throwable = exception)
    }
}
