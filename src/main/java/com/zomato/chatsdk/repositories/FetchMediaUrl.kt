/*
 * Requests the download URL for one message's media in a conversation, building the endpoint path
 * from the optional global path prefix.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import retrofit2.Response

suspend fun fetchMediaUrl(chatApiService: ChatApiService, conversationId: String, internalMessageId: String): Response<MediaUrlResponse> {
    val url = if(ChatPathResolver.pathPrefix == "") "user/media/getUrl" else arrayOf( ChatPathResolver.pathPrefix,"user/media/getUrl").joinToString("/")
    // The internal message id is sent as the media id, so one message maps to one media lookup.
    return chatApiService.getMediaUrl(url = url, conversationId = conversationId,  mediaId = internalMessageId)
}
