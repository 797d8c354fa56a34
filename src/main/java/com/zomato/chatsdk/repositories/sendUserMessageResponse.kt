/*
 * Sends a plain text message for a conversation through the default-prefix send call and returns
 * the Retrofit response unchanged. Unlike the location sender, it passes no message_type, latitude
 * or longitude.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import retrofit2.Response

internal suspend fun sendUserMessageResponse(
    repo: ChatSDKMainActivityRepo,
    conversationId : String,
    message: String,
    mID: String,
    sendMessageQueueData: SendMessageQueueData
) : Response<SendMessageResponse> {

    return repo.chatCoreApiService.sendMessageWithDefaultPrefix(
        request = SendMessageRequest(
            conversationId = conversationId,
            text = message,
            messageId = mID,
            replyMessage = sendMessageQueueData.replyMessage?.internalMessageId?.let {ParentMessageRequest(it) },
            pill_id = sendMessageQueueData.pillId
        )
    )

}
