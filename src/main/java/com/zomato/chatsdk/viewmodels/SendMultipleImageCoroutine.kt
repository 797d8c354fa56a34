/*
 * Sends a batch of picked media as separate messages, one at a time in list order. For each item,
 * metadata is loaded on the IO dispatcher and then handed to the view model's image or video send
 * with a fresh id.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.utils.ChatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class SendMultipleImageCoroutine(
    private val imageList: List<LocalMediaItemData>,
    private val viewModel: ChatSDKMainActivityVM,
    private val imageCaption: String?,
    private val replyData: ReplyData?,
    private val associatedParentMessageId: String?,
    private val pillId: Int?
) {

    suspend fun run() {
        imageList.forEachIndexed { index, item ->
            val metaData = withContext(Dispatchers.IO) {
                // The loop suspends until this item's metadata is ready, so sends keep list order.
                MediaMetadataLoader(item).load()
            }

            // Keeps the local URI as the image path when the loaded metadata has none.
            metaData?.let {
                it.image_path = it.image_path ?: item.uri
            }

            val id = ChatUtils.generateUniqueId()
            // Only the last item carries the caption, so three images give one captioned message;
            // null metadata falls back to just the URI.
            viewModel.sendImageOrVideoMessage(
                metaData ?: MediaMetaData(image_path = item.uri),
                if (index == imageList.lastIndex) imageCaption else null,
                id,
                replyData,
                associatedParentMessageId,
                pillId,
                item.mediaType,
                false
            )
        }
    }
}
