/*
 * Polls the server for messages in a conversation relative to a given internal message id. The
 * endpoint path is built from the optional global path prefix.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import retrofit2.Response

suspend fun fetchPollMessages(chatApiService: ChatApiService, clientId: Int, internalMessageId: String, conversationId: String): Response<GetMessageResponse> {
    val url = if(ChatPathResolver.pathPrefix == "") "user/users/pollmessages" else arrayOf( ChatPathResolver.pathPrefix,"user/users/pollmessages").joinToString("/")
    // isLatest is fixed to false, and messageId carries the internal message id that the poll is
    // relative to.
    return chatApiService.getMessages(url = url, clientId = clientId, messageId = internalMessageId, conversationId = conversationId, isLatest = false)
}
