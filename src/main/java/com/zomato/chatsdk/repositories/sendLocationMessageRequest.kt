/*
 * Turns queued location data into a SendMessageRequest with message_type "location" and sends it
 * through the API service's default-prefix send call. It returns the Retrofit response. The
 * caption becomes the text, falling back to an empty string. Latitude, longitude and pill id are
 * copied as given.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import retrofit2.Response

private suspend fun sendLocationMessageRequest(
    repo: ChatSDKMainActivityRepo,
    conversationId : String,
    message: LocationMessageQueueData,
    mID: String,
    sendMessageQueueData: SendMessageQueueData
) : Response<SendMessageResponse>?{

    return repo.chatCoreApiService.sendMessageWithDefaultPrefix(
        SendMessageRequest(
            conversationId = conversationId,
            text = message.caption ?: "",
            messageId = mID,
            replyMessage = sendMessageQueueData.replyMessage?.internalMessageId?.let {ParentMessageRequest(it) },
            message_type = "location",
            latitude = message.latitude,
            longitude = message.longitude,
            pill_id = sendMessageQueueData.pillId
        )
    )

}
