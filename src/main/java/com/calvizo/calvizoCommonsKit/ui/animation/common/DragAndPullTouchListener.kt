/*
 * Turns vertical drags on a RecyclerView into DRAG, SWIPE and PULL actions once the list can no
 * longer scroll in the direction the handler allows. onInterceptTouchEvent only claims a gesture
 * once its offset passes 10 in an allowed direction. After that, onTouchEvent gets the later
 * events. Each MOVE stores a clamped offset in handler.dragOffset. UP or CANCEL reads that stored
 * sign, with the event's own offset, to choose SWIPE or PULL. Every result goes to
 * handler.listener with the handler's viewHeight.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler.Actions
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.PullDirection

/**
 * The handler holds all gesture state (dragOffset, thresholds, listener), so this listener keeps
 * none of its own.
 */
class DragAndPullTouchListener constructor(private val handler: DragAndPullHandler): RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {

        val handler = this.handler
        val action = event.action
        // Computed once per event; inside the handler.run blocks below, this local shadows the
        // handler's own dragOffset member.
        val dragOffset = DragAndPullHandler.computeDragOffset(handler, event)

        fun checkAndApplyEventIntercept(): Boolean {
            return when(action) {
                MotionEvent.ACTION_MOVE -> {
                    when {
                        // Index -1 asks whether the list can still scroll toward its top.
                        // Returning true makes RecyclerView send the rest of the gesture to
                        // onTouchEvent.
                        handler.shouldMoveUp() && !rv.canScrollVertically(-1) && dragOffset > 10f ->
                            true
                        handler.shouldMoveDown() && !rv.canScrollVertically(1) && dragOffset < -10f ->
                            true
                        else ->
                            false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // this.dragOffset is the value stored by the last MOVE, used only for its
                    // sign; bare dragOffset is this event's offset. With pullThreshold 200 and
                    // resetDistance 0.5, a stored 80 and a current 150 give true, since 150 > 100.
                    handler.run {
                        (this.dragOffset > 0 && dragOffset > pullThreshold * resetDistance) || (this.dragOffset < 0 && dragOffset < -1 * pullThreshold * resetDistance)
                    }
                }
                // CANCEL uses the same test as UP, so a cancelled gesture past the threshold is
                // claimed too.
                MotionEvent.ACTION_CANCEL -> {
                    handler.run {
                        (this.dragOffset > 0 && dragOffset > pullThreshold * resetDistance) || (this.dragOffset < 0 && dragOffset < -1 * pullThreshold * resetDistance)
                    }
                }
                else -> false
            }
        }

        return checkAndApplyEventIntercept()
    }

    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
        // Nothing is reported when the handler's listener is null; the offset passed is whatever
        // the caller chose, clamped or raw.
        fun dispatchActions(dragOffset: Float, action: Actions, direction: PullDirection) = handler.apply {
            dragOffset.apply {
                /*
                 * dragOffset is +ve when swiping or dragging up
                 * dragOffset is -ve when swiping or dragging down
                 */
                listener?.onAction(action, direction, dragOffset, viewHeight)
            }
        }

        handler.apply {
            // Keeps offsets in [-pullThreshold, 0]; with pullThreshold 200, -250 becomes -200 and
            // 40 becomes 0.
            fun dragDownOffset(offset: Float) = offset.coerceAtMost(0f).coerceAtLeast(-1 * pullThreshold)

            fun dragUpOffset(offset: Float) = offset.coerceAtLeast(0f).coerceAtMost(pullThreshold)

            // Reads the stored offset, so a gesture that never moved past zero ends as PULL with
            // NONE.
            fun pullDirection() = when {
                dragOffset > 0 -> PullDirection.UP
                dragOffset < 0 -> PullDirection.DOWN
                else -> PullDirection.NONE
            }

            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val offset = DragAndPullHandler.computeDragOffset(handler, event)
                    when {
                        // Each MOVE overwrites handler.dragOffset with the clamped value, which
                        // the UP/CANCEL branch later reads for its sign.
                        shouldMoveUp() && !rv.canScrollVertically(-1) -> {
                            dragUpOffset(offset).also { dragOffset = it }.run {
                                dispatchActions(this, Actions.DRAG, PullDirection.UP)
                            }
                        }
                        shouldMoveDown() && !rv.canScrollVertically(1) -> {
                            dragDownOffset(offset).also { dragOffset = it }.run {
                                dispatchActions(this, Actions.DRAG, PullDirection.DOWN)
                            }
                        }
                        else -> {}
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val offset = DragAndPullHandler.computeDragOffset(handler, event)

                    // A swipe needs the stored sign and the release offset to agree, with the
                    // offset beyond pullThreshold * resetDistance. Anything short of that, or a
                    // reversed drag, becomes PULL.
                    val (resultAction, pullDirection) = when {
                        dragOffset > 0 && offset > pullThreshold * resetDistance -> {
                            Actions.SWIPE to PullDirection.UP
                        }
                        dragOffset < 0 && offset < -1 * pullThreshold * resetDistance -> {
                            Actions.SWIPE to PullDirection.DOWN
                        }
                        else -> {
                            Actions.PULL to pullDirection()
                        }
                    }

                    // The release offset is passed unclamped, unlike the offsets sent during MOVE.
                    dispatchActions(offset, resultAction, pullDirection)
                }
                else -> {}
            }
        }
    }

    /**
     * Disallow requests from children are ignored, so they never stop this listener from
     * intercepting.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { /* do nothing */ }
}
