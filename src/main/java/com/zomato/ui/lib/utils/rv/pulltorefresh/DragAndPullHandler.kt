package com.zomato.ui.lib.utils.rv.pulltorefresh

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * An universal class for the user interactions on the recycler view. The class can be
 * used to listen for drag scroll, pull scroll or swipe scroll on a recycler view to
 *
 * 1. move the view along with the user's drag to simulate the drag effect
 * 2. move the view along with the user's pull to simulate the pull effect
 * 3. capture the swipe action for custom interactions
 *
 * The class will intercept touch events in the touch listener and also make the
 * decision on propagating the event to the View.
 */
class DragAndPullHandler(
    private val maxPullDistance: Float,
    private val scrollFactor: Float,
    private val swipeThreshold: Float,
    private val shouldMoveUp: () -> Boolean = { false },
    private val shouldMoveDown: () -> Boolean = { false },
) {

    /**
     * Defines what kind of action has been performed by the user
     */
    enum class Actions {
        DRAG, PULL, SWIPE, RESET
    }

    /**
     * The direction of the user's pull
     */
    enum class PullDirection {
        UP, DOWN, NONE
    }

    /**
     * An interface to get the callbacks from the handler.
     */
    interface PullListener {
        /**
         * Actions: The type of action performed by the user
         * Direction: The direction of the action
         * Offset: The offset of the action
         */
        fun onPull(action: Actions, direction: PullDirection, offset: Float)
    }

    // A positive value is an upward pull and a negative value a downward one. ACTION_MOVE clamps
    // it to [-maxPullDistance, maxPullDistance].
    var pullOffset = 0f

    var listener: PullListener? = null

    companion object {
        /**
         * Computes the new pull offset by adding the event's vertical movement,
         * scaled down by the scroll factor, to the current pull offset
         */
        private fun computeOffset(handler: DragAndPullHandler, event: MotionEvent): Float {
            // Only the first pointer is tracked.
            val y = event.getY(0)
            return handler.pullOffset + when {
                // Only the oldest historical sample of this event is used. For example, with
                // pullOffset 10, y 120, y0 100 and scrollFactor 2, the result is 10 + 20 / 2 = 20.
                // With no history the offset stays unchanged.
                event.historySize > 0 -> {
                    // Handle movement along side with drag.
                    val y0 = event.getHistoricalY(0, 0)
                    val yOffset = y - y0
                    yOffset / handler.scrollFactor
                }
                else -> 0f
            }
        }
    }

    /**
     * A simple listener to provide the user action to the UI. The UI can then
     * take decision on updating it's view props
     */
    var scrollListener: RecyclerView.OnItemTouchListener? = object :
        RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            event: MotionEvent
        ): Boolean {
            return when (event.action) {
                // These are the same swipe conditions as in onTouchEvent, so a release is taken
                // over only when it becomes a SWIPE.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val offset = computeOffset(this@DragAndPullHandler, event)
                    if (pullOffset > 0 && offset > swipeThreshold * maxPullDistance) {
                        // We are intercepting the event, so we need to handle accordingly..
                        true
                    } else if (pullOffset < 0 && offset < -1 * swipeThreshold * maxPullDistance) {
                        // We are intercepting the event, so we need to handle accordingly..
                        true
                    } else {
                        false
                    }
                }
                // The 5 px dead zone leaves small moves to the children. The list must sit at the
                // matching edge, top for a downward finger move and bottom for an upward one.
                MotionEvent.ACTION_MOVE -> {
                    // We will handle the inner scroll here and not allow scroll to trigger
                    val offset = computeOffset(this@DragAndPullHandler, event)
                    (shouldMoveUp() && !rv.canScrollVertically(-1) && offset > 5f)
                            || (shouldMoveDown() && !rv.canScrollVertically(1) && offset < -5f)
                }
                else -> false
            }
        }

        /**
         * Will handle the custom scroll if the items have reached the top or bottom
         */
        override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val offset = computeOffset(this@DragAndPullHandler, event)
                    var actions: Actions
                    var direction: PullDirection
                    when {
                        // A swipe needs a prior positive pull and a release beyond swipeThreshold
                        // * maxPullDistance. For example, with 0.5 and 200 the release must pass
                        // 100.
                        pullOffset > 0 && offset > swipeThreshold * maxPullDistance -> {
                            // User has swiped, so consume the event
                            actions = Actions.SWIPE
                            direction = PullDirection.UP
                        }
                        pullOffset < 0 && offset < -1 * swipeThreshold * maxPullDistance -> {
                            // User has swiped, so consume the event
                            actions = Actions.SWIPE
                            direction = PullDirection.DOWN
                        }
                        else -> {
                            // Reset the view
                            actions = Actions.PULL
                            // Any other release is a PULL, and its direction follows the sign of
                            // the last pull. It is NONE when nothing was pulled.
                            direction = when {
                                pullOffset > 0 -> PullDirection.UP
                                pullOffset < 0 -> PullDirection.DOWN
                                else -> PullDirection.NONE
                            }
                        }
                    }
                    // The offset reported here is the unclamped computed value, not pullOffset.
                    listener?.onPull(actions, direction, offset)
                }
                MotionEvent.ACTION_MOVE -> {
                    val offset = computeOffset(this@DragAndPullHandler, event)
                    var actions: Actions
                    var direction: PullDirection
                    when {
                        // The up branch is checked first, so when neither edge can scroll, the up
                        // branch always wins. Its clamp keeps the result in [0, maxPullDistance],
                        // so a max of 200 turns 250 into 200.
                        shouldMoveUp() && !rv.canScrollVertically(-1) -> {
                            // Move upwards and start pull
                            pullOffset = when {
                                offset < 0f -> 0f
                                offset > maxPullDistance -> maxPullDistance
                                else -> offset
                            }
                            actions = Actions.DRAG
                            direction = PullDirection.UP
                            listener?.onPull(actions, direction, pullOffset)
                        }
                        // This mirrors the up branch, clamping the result to [-maxPullDistance,
                        // 0].
                        shouldMoveDown() && !rv.canScrollVertically(1) -> {
                            // Move downwards and start pull
                            pullOffset = when {
                                offset > 0f -> 0f
                                offset < -1 * maxPullDistance -> -1 * maxPullDistance
                                else -> offset
                            }
                            actions = Actions.DRAG
                            direction = PullDirection.DOWN
                            listener?.onPull(actions, direction, pullOffset)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Do nothing
        }
    }
}
