package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import kotlinx.coroutines.delay

@Suppress("FunctionName")
suspend fun retryBotAssociatedMessagesCoroutine(
    primaryMessage: BaseBubbleData?,
    dependentMessages: List<BaseBubbleData>,
    fragment: ChatMainWindowFragment
) {
    // The primary goes first if set; a null primary resends only the dependents.
    primaryMessage?.let {
        fragment.resendBubble(it)
    }
    dependentMessages.forEach {
        // Three dependents add 300 ms in total.
        delay(100)
        fragment.resendBubble(it)
    }
}
