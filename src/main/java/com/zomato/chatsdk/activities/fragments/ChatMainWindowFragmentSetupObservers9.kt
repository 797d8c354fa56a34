package com.zomato.chatsdk.activities.fragments

import com.google.firebase.messaging.q
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData

internal class ChatMainWindowFragmentSetupObservers9(private val owner: ChatMainWindowFragment) : (Pair<Boolean, List<ChatWindowData>>) -> Unit {

    override fun invoke(it: Pair<Boolean, List<ChatWindowData>>) {
        // Bubbles whose message id is already in the window are dropped. Non-bubble items are
        // always kept.
        val filtered = arrayListOf<ChatWindowData>()
        it.second.forEach { chatWindowData ->
            if (chatWindowData is BaseBubbleData) {
                if (owner.chatWindow.findBubbleIndexByMessageId(chatWindowData.messageId) == null) {
                    filtered.add(chatWindowData)
                }
            } else {
                filtered.add(chatWindowData)
            }
        }

        // Posted to the view so it runs later on the UI thread. The flag is passed through
        // unchanged.
        owner.chatWindow.post(q(owner.chatWindow, filtered, it.first))
    }
}
