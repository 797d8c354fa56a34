/*
 * After the configured initial delay, sends the text through the fragment's view model under a
 * newly generated unique id; a null view model skips the send.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import kotlinx.coroutines.delay

@Suppress("FunctionName")
suspend fun sendOrSetInitialTextMessageCoroutine(fragment: ChatMainWindowFragment, textMessage: String) {
    delay(ChatSdkConfig.initialSendMessageDelay)
    val uniqueId = ChatUtils.generateUniqueId()
    fragment.viewModel?.sendTextMessage(
        textMessage,
        uniqueId,
        null,
        null
    )
}
