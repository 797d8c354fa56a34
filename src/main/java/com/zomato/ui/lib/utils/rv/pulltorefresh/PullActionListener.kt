/*
 * Passes DragAndPullHandler callbacks to a RecyclerView and its PullToRefreshHelper. Upward drags
 * move the list by setting translationY. Swipe, pull and reset actions all hand the final offset
 * to animateBack, which slides the list back and may trigger a refresh. startOffset is the full
 * pull distance the helper gave the handler.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.pulltorefresh.DragAndPullHandler.Actions
import com.zomato.ui.lib.utils.rv.pulltorefresh.DragAndPullHandler.PullDirection

/**
 * Will structure the communication from the Pull Action Handler to the Pull To Refresh helper
 */
class PullActionListener(
    private val helper: PullToRefreshHelper,
    private val view: RecyclerView,
    private val startOffset: Float,
) : DragAndPullHandler.PullListener {
    override fun onPull(
        action: Actions,
        direction: PullDirection,
        offset: Float
    ) {
        when(action) {
            Actions.DRAG -> {
                when(direction) {
                    PullDirection.UP -> {
                        view.translationY = offset
                        // True only when the drag sits exactly at startOffset. The handler clamps
                        // upward drags to that value, so this is true only at a full pull.
                        helper.interaction.onDragStateChanged(offset == startOffset)
                    }
                    // Downward drags fall to the empty branch below, leaving the view where it is.
                    PullDirection.NONE -> {
                        view.translationY = 0f
                        helper.dragHandler?.pullOffset = 0f
                    }
                    else -> {}
                }
            }
            Actions.SWIPE -> {
                when(direction) {
                    // All three directions are listed, so every swipe animates back and the else
                    // branch is not reached.
                    PullDirection.UP, PullDirection.NONE, PullDirection.DOWN -> {
                        helper.animateBack(view, startOffset, offset)
                    }
                    else -> {}
                }
            }
            Actions.PULL -> {
                when(direction) {
                    PullDirection.UP, PullDirection.NONE, PullDirection.DOWN -> {
                        helper.animateBack(view, startOffset, offset)
                    }
                    else -> {}
                }
            }
            Actions.RESET -> {
                helper.animateBack(view, startOffset, offset)
            }
        }
    }
}
