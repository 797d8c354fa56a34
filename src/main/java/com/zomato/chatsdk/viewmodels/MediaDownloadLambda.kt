/*
 * Downloads one media attachment, caches it and tells the view model where it was saved. The
 * suspend invoke tracks a start event, fetches through the repository and then tracks success or
 * failure. A 403 hands off to MediaUrlRefreshLambda. Otherwise the body is saved under the media
 * key into the shared savedPath box, and MediaBubbleUpdateLambda is launched on the main
 * dispatcher.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatuikit.data.MediaBubbleDataInterface
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class MediaDownloadLambda(
    private val mediaData: MediaBubbleDataInterface,
    private val vm: ChatSDKMainActivityVM,
    private val shouldRefreshUrl: Boolean,
    private val shouldUpdateBubble: Boolean,
    private val savedPath: Ref.ObjectRef<String?>,
    private val autoPlay: Boolean
) {
    suspend operator fun invoke() {
        ChatEventTracker.TRACKER.trackNamedEvent(
            "MEDIA_DOWNLOAD_STARTED",
            hashMapOf(
                "internal_message_id" to "${mediaData.internalMessageId}",
                "fileName" to "${mediaData.key}"
            )
        )
        // A null result is tracked as MEDIA_DOWNLOAD_FAILED below, because its status then reads
        // as null.
        val data = vm.repository.downloadMedia(mediaData.path)
        ChatEventTracker.TRACKER.trackNamedEvent(
            if (data?.status == ChatCoreApiStatus.SUCCESS) "MEDIA_DOWNLOADED"
            else "MEDIA_DOWNLOAD_FAILED",
            hashMapOf(
                "internal_message_id" to "${mediaData.internalMessageId}",
                "fileName" to "${mediaData.key}"
            )
        )
        // A 403 means the media URL has expired, so ask for a fresh one instead of saving
        if (data?.error?.code == 403 && shouldRefreshUrl) {
            // The refresh is launched on the main dispatcher. Returning here skips both the save
            // and the bubble update, even when shouldUpdateBubble is true.
            vm.viewModelScope.launch(Dispatchers.Main) {
                MediaUrlRefreshLambda(mediaData, vm).invoke()
            }
            return
        }
        val filename = mediaData.key
        val inputStream = data?.data?.source()?.inputStream()
        // Nothing is saved when the key or the body stream is missing, or when saveFile returns
        // null; savedPath then keeps whatever it held before.
        if (filename != null && inputStream != null) {
            ChatCacheDirUtils.saveFile(inputStream, filename)?.let {
                savedPath.element = it
            }
        }
        // This still runs after a failed save and publishes whatever savedPath holds.
        if (shouldUpdateBubble) {
            vm.viewModelScope.launch(Dispatchers.Main) {
                MediaBubbleUpdateLambda(vm, mediaData, savedPath, autoPlay).invoke()
            }
        }
    }
}
