package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.helpers.ScrollType

internal class ChatMainWindowFragmentSetupObservers9(private val owner: ChatMainWindowFragment) : (Pair<Boolean, List<ChatWindowData>>) -> Unit {

    override fun invoke(it: Pair<Boolean, List<ChatWindowData>>) {
        // Bubbles whose message id is already in the window are dropped. Non-bubble items are
        // always kept.
        val filtered = arrayListOf<ChatWindowData>()
        it.second.forEach { chatWindowData ->
            if (chatWindowData is BaseBubbleData) {
                if (chatWindowData.messageId?.let { id -> owner.chatWindow.findBubbleIndexByMessageId(id) } == null) {
                    filtered.add(chatWindowData)
                }
            } else {
                filtered.add(chatWindowData)
            }
        }

        // Posted to the view so it runs later on the UI thread. The flag is true for the user's
        // own messages: those always scroll to the end. Incoming rows scroll only when the window
        // was at the bottom; otherwise their bubbles add to the unread count.
        val chatWindow = owner.chatWindow
        val isOwnMessage = it.first
        chatWindow.post {
            val wasAtBottom = chatWindow.isAtBottom()
            chatWindow.chatAdapter?.appendAll(filtered)
            if (isOwnMessage || wasAtBottom) {
                chatWindow.scrollToLast(ScrollType.SMOOTH)
            } else {
                chatWindow.unreadCount += filtered.count { item -> item is BaseBubbleData }
                chatWindow.interaction?.chatWindowNewMessageArrived(chatWindow.unreadCount)
            }
        }
    }
}
