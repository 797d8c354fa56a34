/*
 * Asks the repository for a fresh media URL after a 403 download. It does nothing when the message
 * id or the view model's conversation id is null.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatuikit.data.MediaBubbleDataInterface

class MediaUrlRefreshLambda(
    private val mediaData: MediaBubbleDataInterface,
    private val vm: ChatSDKMainActivityVM
) {
    operator fun invoke() {
        mediaData.internalMessageId?.let { messageId ->
            vm.initData?.conversationId?.let { conversationId ->
                vm.repository.refreshMediaUrlForMessageId(conversationId, messageId)
            }
        }
    }
}
