/*
 * Keeps an atomic copy of the RecyclerView scroll state and, on each state change, reports through
 * chatWindowScrolledUp(true or false) whether the user sits far up a long list. On each scroll it
 * adds vertical deltas to the window's updateCounter while not idle, reports reaching the top,
 * clears the unread count at the bottom and recomputes stickToBottom. DeferredTask kind 0 reads
 * that counter to limit upward scrolls.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicInteger

class ChatScrollListener(
    val chatWindow: ChatWindow
) : RecyclerView.OnScrollListener() {

    var scrollState = AtomicInteger(RecyclerView.SCROLL_STATE_IDLE)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any new state first moves the field out of IDLE; the branches below only handle moves
        // between non-idle states.
        scrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Going back to IDLE succeeds only from SETTLING or, failing that, from DRAGGING.
                if (!scrollState.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newState)) {
                    scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                scrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
            }
        }

        val adapterCount = chatWindow.chatAdapter?.itemCount ?: 0
        // With 60 items the limit is 30.0, and the check below passes only when that exceeds
        // defaultPageSize.
        val limit = adapterCount * 0.5
        if (limit > ChatWindow.defaultPageSize) {
            // Without a LinearLayoutManager the position falls back to the item count, which is
            // never below half of itself, so nothing is shown.
            val position = (recyclerView.layoutManager as? LinearLayoutManager)
                ?.findFirstVisibleItemPosition()
                ?: chatWindow.chatAdapter?.itemCount ?: 0
            val shouldShow = position < limit && !chatWindow.isAtBottom() && chatWindow.unreadCount < 1
            if (shouldShow) {
                // While settling it sends neither true nor false, because it returns before the
                // false call.
                if (RecyclerView.SCROLL_STATE_SETTLING != newState) {
                    chatWindow.interaction?.chatWindowScrolledUp(true)
                }
                return
            }
        }
        chatWindow.interaction?.chatWindowScrolledUp(false)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollState = this.scrollState.get()

        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            chatWindow.updateCounter.getAndAdd(dy)
            // Clamping at zero keeps only net upward travel: dy −30 then +50 gives +20, which
            // resets to 0.
            if (chatWindow.updateCounter.get() > 0) {
                chatWindow.updateCounter.set(0)
            }
        }
        if (!chatWindow.canScrollVertically(-1)) {
            chatWindow.interaction?.chatWindowReachedTop()
        }
        // After unreadCount is set to 0, later scrolls skip this block, so the zero count is sent
        // once.
        if (chatWindow.isAtBottom() && chatWindow.unreadCount > 0) {
            chatWindow.unreadCount = 0
            chatWindow.interaction?.chatWindowNewMessageArrived(0)
        }

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val totalItems = layoutManager?.itemCount ?: 0
        // With no layout manager, the item count is 0 and stickToBottom stays false; with 100
        // items and a threshold of 5, a last visible position of 95 sets it true.
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

        // consider we're near the bottom when the last visible item is within prefetch distance
        chatWindow.stickToBottom =
                totalItems > 0 && (lastVisible + chatWindow.prefetchThreshold) >= totalItems
    }
}
