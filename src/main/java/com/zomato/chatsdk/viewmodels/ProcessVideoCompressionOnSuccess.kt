/*
 * After a video compresses, updates the matching image bubble in every repository bucket with the
 * new path and size, publishes the metadata through pendingMediaMeta, then queues the video for
 * sending.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.curator.MediaSendQueueFactory
import com.zomato.chatsdk.curator.MessageBubbleMapper
import com.zomato.ui.atomiclib.data.image.ImageData

internal suspend fun ChatSDKMainActivityVM.processVideoCompressionOnSuccess(
    messageId: String,
    newMetadata: MediaMetaData,
    imageCaption: String?,
    associatedParentMessageId: String?,
    pillId: Int?,
    replyData: ReplyData?,
) {

    // Every bucket is scanned, so each copy of the message id gets updated.
    repository.getBuckets().forEach {

        val model = it.findByMessageId(messageId)
        model?.let {
            // Models not implementing ImageBubbleDataInterface are skipped.
            val newModel = it as? ImageBubbleDataInterface

            newModel?.let { imgModel ->
                val url = newMetadata.image_path ?: imgModel.image?.url
                val width = newMetadata.width ?: imgModel.image?.width
                val height = newMetadata.height ?: imgModel.image?.height
                // With no path from either source, the url becomes an empty string.
                imgModel.image = ImageData(url ?: "", width = width, height = height)
                imgModel.processed = true
            }
        }
    }
    pendingMediaMeta.value = kotlin.Pair(messageId, newMetadata)
    
    val replyMessageData = replyData?.let { MessageBubbleMapper.toReplyMessageData(it) }
    
    sendQueue.add(
        MediaSendQueueFactory.createMediaSendQueueData(
            newMetadata,
            imageCaption,
            messageId,
            associatedParentMessageId,
            replyMessageData,
            initData?.conversationId,
            pillId,
            LocalMediaType.VIDEO,
            true
        )
    )
    
    // Start processing the send queue unless it is already running
    if (!isSendInProgress) {
        sendNextQueuedMessage()
    }
}
