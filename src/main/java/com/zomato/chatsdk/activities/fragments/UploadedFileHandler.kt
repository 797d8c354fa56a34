/*
 * After an upload, writes the server url and key of an uploaded audio message into a copy of its
 * local audio bubble and caches that copy through the view model. Responses missing the internal
 * id, url or key are dropped, and so are bubbles that are not AudioBubbleData.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageData
import com.zomato.chatsdk.chatcorekit.network.response.UploadedFileResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData

internal class UploadedFileHandler(
    private val fragment: ChatMainWindowFragment
) : (UploadedFileResponse) -> Unit {

    override fun invoke(value: UploadedFileResponse) {
            val internalMessageId = value.internalMessageId
            // Only audio bubbles are updated below, so the url and key come from audio content.
            val uploadedAudio = value.message?.content?.data as? AudioMessageData
            val newUrl = uploadedAudio?.url
            val messageId = uploadedAudio?.key
            // All three values are needed to find the bubble and fill in the copy, so any null
            // stops here.
            if (internalMessageId == null || newUrl == null || messageId == null) return
            ChatSdkUtils.let { _ ->
                fragment.chatWindow.findBubbleIndexByInternalMessageId(internalMessageId)?.second?.let { bubbleData ->
                        when (bubbleData) {
                            is AudioBubbleData -> bubbleData.copy().apply {
                                this.key = messageId
                                this.path = newUrl
                            }
                            else -> null
                        }
                    }?.let { updatedBubble ->
                        fragment.viewModel?.cacheMediaData(updatedBubble, false)
                        null
                    }
            }
        }
    }
