/*
 * Holds tuning values, the measured view height and the current drag offset for a drag-and-pull
 * gesture, and declares the listener that receives drag, pull, swipe and reset actions.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.view.MotionEvent
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.PullDirection

class DragAndPullHandler(
    /** Fraction of pullThreshold a release must pass to count as a swipe. */
    val resetDistance: Float,
    private val dragFactor: Float,
    val pullThreshold: Float,
    val shouldMoveUp: () -> Boolean = { false },
    val shouldMoveDown: () -> Boolean = { false }) {

    enum class Actions {
        DRAG,
        PULL,
        SWIPE,
        RESET
    }

    var listener: Listener? = null
    var viewHeight: Int = 0
    var dragOffset: Float = 0f

    companion object {
        /**
         * Adds the move since the batch's oldest historical sample, scaled down by dragFactor, to
         * the stored offset: offset 10, y 150, history 120 and factor 2 give 25. It does not write
         * dragOffset back, and it returns the offset unchanged when there is no history.
         */
        fun computeDragOffset(handler: DragAndPullHandler, event: MotionEvent): Float {
            var finalDragOffset = handler.dragOffset
            val dragOffsetY = event.getY(0)
            if (event.historySize > 0) {
                val historicalY = event.getHistoricalY(0, 0)
                finalDragOffset += ((dragOffsetY - historicalY) / handler.dragFactor)
            }
            return finalDragOffset
        }
    }
    interface Listener {
        fun onAction(action: Actions, pullDirection: PullDirection, offsetY: Float, layoutHeight: Int)
    }
}
