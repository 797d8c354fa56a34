/*
 * Publishes ((internalMessageId, path), autoPlay) to the view model's oldMessagesCursor. The path
 * is read from the shared box only when invoked, so it may still be null.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatuikit.data.MediaBubbleDataInterface
import kotlin.jvm.internal.Ref

class MediaBubbleUpdateLambda(
    private val vm: ChatSDKMainActivityVM,
    private val mediaData: MediaBubbleDataInterface,
    private val savedPath: Ref.ObjectRef<String?>,
    private val autoPlay: Boolean
) {
    operator fun invoke() {
        vm.oldMessagesCursor.value = Pair(Pair(mediaData.internalMessageId, savedPath.element), autoPlay)
    }
}
