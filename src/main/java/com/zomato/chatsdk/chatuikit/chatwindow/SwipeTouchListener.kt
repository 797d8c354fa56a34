/*
 * Watches touches on a chat row and, when a touch ends, checks how far the row has been moved
 * sideways. If translationX reaches 60% of maxSwipeDistance in density pixels, a right move
 * reports onBubbleRightSwiped and a left move reports onBubbleLeftSwiped, each with a haptic
 * pulse, for bubble items only.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.helpers.performHaptic
import com.zomato.ui.atomiclib.utils.getDensityPixels

class SwipeTouchListener(
    val swipeState: ChatWindow.SwipeCallback,
    val viewHolder: RecyclerView.ViewHolder,
    val chatWindow: ChatWindow
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Every other action resets the flag to false, so it reads true only on the final event of
        // a gesture.
        swipeState.swipeReleased = (event.action == MotionEvent.ACTION_CANCEL
                || event.action == MotionEvent.ACTION_UP)
        // For maxSwipeDistance 80 the threshold is getDensityPixels(48).
        if (swipeState.swipeReleased && Math.abs(viewHolder.itemView.translationX) >= getDensityPixels(
                swipeState.maxSwipeDistance * 0.6f
            )
        ) {
            // A right swipe starts a reply; a left swipe opens the bubble.
            val isRightSwipe = viewHolder.itemView.translationX > 0
            val item = chatWindow.chatAdapter?.getItem(viewHolder.bindingAdapterPosition)
            if (isRightSwipe) {
                // Items that are not BaseBubbleData get no callback and no haptic.
                if (item is BaseBubbleData) {
                    chatWindow.interaction?.onBubbleRightSwiped(item)
                    viewHolder.itemView.performHaptic()
                }
            } else {
                if (item is BaseBubbleData) {
                    chatWindow.interaction?.onBubbleLeftSwiped(item)
                    viewHolder.itemView.performHaptic()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's other touch handling still
        // receives it.
        return false
    }
}
