/*
 * Reacts to the outcome of a video transcode for one pending message. Each outcome tracks its own
 * analytics event, and the view model's videoTransformer is set on start and cleared on success,
 * cancel or error. Success hands the new metadata to the view model inside its scope, while an
 * error posts an internal-error result for the message id.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.utils.ChatEventTracker
import com.linkedin.android.litr.MediaTransformer
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.utils.VideoCompressor
import kotlinx.coroutines.launch

internal class VideoCompressionCallback(
    private val viewModel: ChatSDKMainActivityVM,
    private val messageId: String?,
    private val caption: String?,
    private val parentMessageId: String?,
    private val pillId: Int?,
    private val replyData: ReplyData?,
) : VideoCompressor.TranscodeCallback {
    override fun onSuccess(newMetadata: MediaMetaData) {
        ChatEventTracker.trackEvent(
            "VIDEO_PROCESSING_DONE",
            message = ChatJsonUtils.toJson(newMetadata)
        )
        // With a null message id the coroutine returns without processing, but the transformer
        // below is still cleared.
        viewModel.viewModelScope.launch {
            viewModel.processVideoCompressionOnSuccess(
                messageId = messageId ?: return@launch,
                newMetadata = newMetadata,
                imageCaption = caption,
                associatedParentMessageId = parentMessageId,
                pillId = pillId,
                replyData = replyData
            )
        }
        viewModel.videoTransformer = null
    }

    override fun onTranscoderStarted(mediaTransformer: MediaTransformer) {
        viewModel.videoTransformer = mediaTransformer
    }

    override fun onCancel() {
        ChatEventTracker.trackEvent(
            "VIDEO_PROCESSING_CANCELED",
        )
        viewModel.videoTransformer = null
    }

    override fun onError(e: Throwable?) {
        ChatEventTracker.trackEvent(
            "VIDEO_PROCESSING_FAILED",
            message = e?.stackTraceToString()
        )
        // Only an error posts a send result; cancel just tracks and clears.
        viewModel.sendMessageResult.postValue(
            messageId to ChatCoreBaseResponse.createInternalError(
                "Internal Error"
            )
        )
        viewModel.videoTransformer = null
    }
}
