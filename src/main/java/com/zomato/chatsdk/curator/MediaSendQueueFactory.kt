package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.utils.ChatUtils

object MediaSendQueueFactory {

    /**
     * Builds a send queue entry for a local image or video.
     */
    fun createMediaSendQueueData(
        mediaMetaData: MediaMetaData,
        caption: String?,
        messageId: String,
        messageServerId: String?,
        replyMessageData: ReplyMessageData?,
        conversationId: String?,
        currentRetryNo: Int?,
        localMediaType: LocalMediaType,
        isCompressionNeeded: Boolean,
    ): SendMessageQueueData {
        // A missing output image path becomes an empty string, so the thumbnail path is never
        // null.
        val outputImagePath = mediaMetaData.output_image_path ?: ""

        return SendMessageQueueData(
            mediaMessageData = MediaMessageQueueData(
                thumbOutputFilePath = outputImagePath,
                caption = caption,
                outputFilePath = if (localMediaType == LocalMediaType.IMAGE) {
                    ChatUtils.buildImagePath(messageId, conversationId)
                } else {
                    ChatUtils.buildMessageDirPath(messageId, conversationId)
                },
                localMediaType = if (localMediaType == LocalMediaType.IMAGE) {
                    SupportedContentTypes.IMAGE.value
                } else {
                    SupportedContentTypes.VIDEO.value
                },
                mediaMetaData = mediaMetaData,
                messageServerId = messageServerId,
                isCompressionNeeded = isCompressionNeeded,
            ),
            messageId = messageId,
            replyMessageData = replyMessageData,
            currentRetryCount = 1,
            type = "media_message",
            index = currentRetryNo,
        )
    }
}
