/*
 * Writes ((internalMessageId, savedPath.element), autoPlay) to the view model's oldMessagesCursor.
 * Unlike MediaBubbleUpdateLambda, its savedPath box is typed as a non-null String.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatuikit.data.MediaBubbleDataInterface
import kotlin.jvm.internal.Ref

class MediaDownloadStateUpdate(
    private val vm: ChatSDKMainActivityVM, 
    private val mediaData: MediaBubbleDataInterface, 
    private val savedPath: Ref.ObjectRef<String>, 
    private val autoPlay: Boolean) {

    operator fun invoke() {
        vm.oldMessagesCursor.value = Pair(Pair(mediaData.internalMessageId, savedPath.element), autoPlay)
    }
}
