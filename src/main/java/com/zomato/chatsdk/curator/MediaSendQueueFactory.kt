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
     * Builds a send queue entry for a local image or video. currentRetryNo is the quick-reply pill
     * id sent with the message, and isCompressionNeeded lands in the entry's processed flag (true
     * once a video has been compressed).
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
            message = MediaMessageQueueData(
                mediaUri = outputImagePath,
                caption = caption,
                // The media key: the image path, or the message directory for a video.
                key = if (localMediaType == LocalMediaType.IMAGE) {
                    ChatUtils.buildImagePath(messageId, conversationId)
                } else {
                    ChatUtils.buildMessageDirPath(messageId, conversationId)
                },
                contentType = if (localMediaType == LocalMediaType.IMAGE) {
                    SupportedContentTypes.IMAGE.value
                } else {
                    SupportedContentTypes.VIDEO.value
                },
                metadata = mediaMetaData,
                associatedParentMessageId = messageServerId,
                processed = isCompressionNeeded,
            ),
            messageId = messageId,
            replyMessage = replyMessageData,
            version = 1,
            message_type = "media_message",
            pillId = currentRetryNo,
        )
    }
}
