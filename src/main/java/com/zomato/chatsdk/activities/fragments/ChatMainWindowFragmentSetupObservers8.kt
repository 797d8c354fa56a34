/*
 * Applies a refresh that carries a new-message count and the full list of window items. An empty
 * list clears the adapter. Otherwise the list replaces the adapter's items, and the window then
 * scrolls smoothly, adds the count to its unread total, or only redraws when it is at the bottom.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.helpers.ScrollType

internal class ChatMainWindowFragmentSetupObservers8(private val owner: ChatMainWindowFragment) : (Pair<Int, List<ChatWindowData>>) -> Unit {

    override fun invoke(dataRefreshPair: Pair<Int, List<ChatWindowData>>) {
        val chatWindow = owner.chatWindow
        val newMessageCount = dataRefreshPair.first
        val chatWindowList = dataRefreshPair.second
        // false without a view model, or while chat is enabled and the latest response is missing or flagged
        val sendIsMessageCalled = owner.viewModel?.let {
            !it.isChatEnabled() || it.repository.getMessagesLiveData.value?.first == false
        } ?: false

        when {
            chatWindowList.isEmpty() -> chatWindow.chatAdapter?.clearItems()
            sendIsMessageCalled && chatWindow.isAtBottom() -> {
                chatWindow.chatAdapter?.setItems(chatWindowList, true)
                chatWindow.scrollToLast(ScrollType.SMOOTH)
            }
            // Away from the bottom the count accumulates: for example, an unread total of 2 plus 3
            // new messages passes 5 to the interaction.
            sendIsMessageCalled -> {
                chatWindow.chatAdapter?.setItems(chatWindowList, true)
                chatWindow.unreadCount += newMessageCount
                chatWindow.interaction?.chatWindowNewMessageArrived(chatWindow.unreadCount)
            }
            else -> {
                chatWindow.chatAdapter?.setItems(chatWindowList, true)
                if (chatWindow.isAtBottom()) {
                    chatWindow.chatAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
