package com.zomato.chatsdk.viewmodels

import com.library.zomato.ordering.utils.ChatPathResolver
import com.library.zomato.ordering.utils.logException
import com.library.zomato.ordering.utils.trackTopLevelCoroutineException
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.utils.helpers.fetchAndSaveAccessTokenIfNotExists
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ChatSDKMainActivityVM {
    /**
     * Built on CoroutineExceptionHandler.Key, so adding it to a coroutine context replaces any
     * other handler there. It runs only for exceptions that no parent job or await call takes up.
     */
    class RestartChatExceptionHandler(
        key: CoroutineExceptionHandler.Key,
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // The endpoint is read when the failure is reported, not when the handler is created,
            // so it reflects the conversation path at that moment.
            trackTopLevelCoroutineException(
                endPoint = ChatPathResolver.getConversationEndpoint(),
                jobIdentifier = "restart_chat_button",
                throwable = exception,
            )
        }
    }

    /**
     * Uses the same key as the handler above, so if both go into one context, only the last one
     * added is kept.
     */
    class LoggingExceptionHandler(
        key: CoroutineExceptionHandler.Key,
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // The second parameter is left at its default value.
            logException(exception, tag = "ChatSDKMainActivityVM")
        }
    }

    /**
     * Each Job wrapper returns its call's result unchanged.
     */
    private suspend fun addLocallyFailedMessagesJob(): Int = addLocallyFailedMessages()

    private suspend fun fetchAccessTokenJob(): Pair<Boolean, Int?> = fetchAndSaveAccessTokenIfNotExists()

    private suspend fun fetchPayloadTokenJob(): Pair<Boolean, Int?> = fetchPayloadToken()

    private suspend fun getAppConfigJob(): ChatCoreBaseResponse<AppConfigResponse> = getAppConfig()

    private suspend fun getConversationConfigJob(): ChatCoreBaseResponse<StartSessionResponse> = getConversationConfig()

    private suspend fun getMessagesJob(): ChatCoreBaseResponse<GetMessageResponse> = getAllMessages()

    private suspend fun getPubSubConfigJob(): ChatCoreBaseResponse<PubSubConfigResponse> = getPubSubConfig()
}
