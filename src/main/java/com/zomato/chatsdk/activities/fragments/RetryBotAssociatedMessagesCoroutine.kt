package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

@Suppress("FunctionName")
suspend fun retryBotAssociatedMessagesCoroutine(
    primaryMessage: Ref.ObjectRef<BaseBubbleData?>,
    dependentMessages: List<BaseBubbleData>,
    fragment: ChatMainWindowFragment
) {
    // The primary goes first if set; an empty ref resends only the dependents.
    primaryMessage.element?.let {
        fragment.resendBubble(it)
    }
    dependentMessages.forEach {
        // Three dependents add 300 ms in total.
        delay(100)
        fragment.resendBubble(it)
    }
}
