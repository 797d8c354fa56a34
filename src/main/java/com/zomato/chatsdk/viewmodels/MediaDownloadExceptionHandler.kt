/*
 * Handles a failed media-download coroutine. When caching was requested, it schedules a
 * MediaDownloadStateUpdate on the view model's scope and the main dispatcher. That update is built
 * from the same view model, bubble data, result reference and refresh flag. In every case the
 * exception is recorded against the bubble's path.
 */
package com.zomato.chatsdk.viewmodels

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.chatsdk.chatuikit.data.MediaBubbleDataInterface
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaDownloadExceptionHandler(
    private val shouldCache: Boolean,
    private val viewModel: ChatSDKMainActivityVM,
    private val mediaBubbleData: MediaBubbleDataInterface,
    private val resultRef: Ref.ObjectRef<String>,
    private val forceRefresh: Boolean
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (shouldCache) {
            ChatSdkBridge.getViewModelScope(viewModel).launch(Dispatchers.Main) {
                com.zomato.chatsdk.viewmodels.MediaDownloadStateUpdate(viewModel, mediaBubbleData, resultRef, forceRefresh)()
            }
        }
        // The exception is tracked whatever shouldCache is. Because launch only schedules the
        // update, it does not delay this call.
        ChatErrorHelper.trackTopLevelCoroutineException(mediaBubbleData.path ?: "", "TYPE_DOWNLOAD_MEDIA_AND_CACHE", exception)
    }
}
