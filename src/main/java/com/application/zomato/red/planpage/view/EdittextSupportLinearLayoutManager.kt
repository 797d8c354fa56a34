/*
 * Scrolls a vertical RecyclerView so that a child rectangle asking to be shown lands inside the
 * list's bounds, narrowed by a top and a bottom offset. requestChildRectangleOnScreen builds that
 * narrowed window and measures how far the rectangle sticks out on each side. It then picks one
 * horizontal and one vertical scroll amount. When focusedChildVisible is set, it asks
 * isFocusedChildInView whether the current focus would still overlap the window after that scroll,
 * and it refuses the scroll if not. The offsets are fixed at construction.
 */
package com.application.zomato.red.planpage.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.helpers.LinearLayoutManager

class EdittextSupportLinearLayoutManager(
    context: Context,
    private val topOffset: Int,
    private val bottomOffset: Int
) : LinearLayoutManager(context, VERTICAL, false) {
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        // Used for calculating where our view currently is (or going to be)
        val parentLeftCalc = this.paddingStart
        // The top and bottom edges are pulled in by topOffset and bottomOffset, so a rectangle
        // that sits inside those margins still counts as off screen.
        val parentTopCalc = this.paddingTop + topOffset
        val parentRightCalc = this.width - this.paddingEnd
        val parentBottomCalc = this.height - bottomOffset

        // rect is relative to the child, so the child's position is added and its own scroll is
        // taken away, giving the rectangle in parent coordinates.
        val childLeft = child.left + rect.left - child.scrollX
        val childTop = child.top + rect.top - child.scrollY
        val childRight = childLeft + rect.width()
        val childBottom = childTop + rect.height()

        // Left and top values are zero or negative, telling how far the rectangle passes that
        // edge; right and bottom values are zero or positive; zero means that edge is inside.
        var offScreenLeft = Math.min(0, childLeft - parentLeftCalc)
        var offScreenTop = Math.min(0, childTop - parentTopCalc)
        var offScreenRight = Math.max(0, childRight - parentRightCalc)
        val offScreenBottom = Math.max(0, childBottom - parentBottomCalc)
        // From here on offScreenLeft and offScreenTop hold the horizontal and vertical scroll amounts
        if (this.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            if (offScreenRight == 0) {
                // In RTL the right edge wins: if it is inside, scroll left only as far as the left
                // overshoot or the room to the right, whichever is nearer zero.
                offScreenRight = Math.max(offScreenLeft, childRight - parentRightCalc)
            }
            offScreenLeft = offScreenRight
        } else if (offScreenLeft == 0) {
            // If the left edge is inside, scroll by the right overshoot but never more than the
            // room on the left: with 30px of room and a 50px overshoot it scrolls 30, so the left
            // edge stays visible.
            offScreenLeft = Math.min(childLeft - parentLeftCalc, offScreenRight)
        }
        if (offScreenTop == 0) {
            // The same rule applies vertically: with the top 20px inside and the bottom 60px past
            // the window, it scrolls down 20, keeping the top visible when the rectangle is taller
            // than the window.
            offScreenTop = Math.min(childTop - parentTopCalc, offScreenBottom)
        }
        // Returning false tells the caller that nothing was scrolled.
        if (offScreenLeft == 0 && offScreenTop == 0) {
            return false
        }
        if (focusedChildVisible) {
            val focusedChild = parent.focusedChild
            // With no focused child the scroll is refused.
            val focusedChildInScrollView = focusedChild?.let {
                isFocusedChildInView(
                    it,
                    offScreenLeft,
                    offScreenTop,
                    parentLeftCalc,
                    parentTopCalc,
                    parentRightCalc,
                    parentBottomCalc
                )
            } ?: false
            if (!focusedChildInScrollView) {
                return false
            }
        }

        // scrollBy jumps at once, while smoothScrollBy animates the same distance.
        if (immediate) {
            parent.scrollBy(offScreenLeft, offScreenTop)
        } else {
            parent.smoothScrollBy(offScreenLeft, offScreenTop)
        }
        return true
    }

    /**
     * Calculate whether or not the focused view is visible.
     */
    private fun isFocusedChildInView(
        focusedChild: View,
        offScreenLeft: Int,
        offScreenTop: Int,
        parentLeftCalc: Int,
        parentTopCalc: Int,
        parentRightCalc: Int,
        parentBottomCalc: Int
    ): Boolean {
        val focusRect = Rect()
        getDecoratedBoundsWithMargins(focusedChild, focusRect)
        // The focused child's decorated bounds, margins included, are shifted by the planned
        // scroll, and any partial overlap with the window counts as visible.
        val offFocusedViewLeft = focusRect.left - offScreenLeft
        val offFocusedViewTop = focusRect.top - offScreenTop
        val offFocusedViewRight = focusRect.right - offScreenLeft
        val offFocusedViewBottom = focusRect.bottom - offScreenTop
        return (offFocusedViewLeft < parentRightCalc && offFocusedViewRight > parentLeftCalc
                && offFocusedViewTop < parentBottomCalc) && offFocusedViewBottom > parentTopCalc
    }
}
