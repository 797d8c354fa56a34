/*
 * Picks at most one list item to animate, based on where the bottom edge of a top view falls
 * relative to each candidate's top edge. Candidates are CompletelyVisibleScrollListener items from
 * the first visible position to the end of the list, and the first one whose threshold band
 * contains that line wins. The previous item is told to stop before the new one is told to start.
 * With no winner, the controller's position is reset to -1. Exceptions go to CrashReporter, and
 * animationStarted is cleared at the end unless the view was missing or detached.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.lib.data.interfaces.ThresholdRange

internal class ScrollBaseAnimCallback(
    private val recyclerView: RecyclerView?,
    private val adapter: UniversalAdapter,
    private val controller: HomeBaseAnimController,
    private val topView: View?,
    private val animationStartHeightRatio: ThresholdRange?
) : (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        if (recyclerView == null || !recyclerView.isAttachedToWindow) {
            return
        }
        try {
            // Any other layout manager type throws ClassCastException, which the catch logs.
            val mLinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val startPos = mLinearLayoutManager.findFirstVisibleItemPosition()
            val endPos = adapter.itemCount
            // startPos is -1 when nothing is visible, and then no state changes.
            if (startPos >= 0 && startPos <= endPos) {
                val visibleWidgetsPositions = adapter.items.subList(startPos, endPos)
                    .mapIndexed { index, aData ->
                        return@mapIndexed if (aData is CompletelyVisibleScrollListener) {
                            // Indices here are relative to startPos, so they are shifted back
                            // before the adapter or layout manager is queried.
                            index
                        } else {
                            null
                        }
                    }.filterNotNull()

                val playablePosition = visibleWidgetsPositions.firstOrNull {
                    val actualPosition = it + startPos
                    val itemData = adapter.getItem(actualPosition)
                    val aView = mLinearLayoutManager.findViewByPosition(actualPosition)
                    val recyclableView: View? = aView
                    // The reference line is the top view's bottom edge, or 0 when there is no top
                    // view.
                    val topPadding = topView?.run {
                        bottom
                    } ?: 0
                    // A range given to this instance overrides the controller's default.
                    val threshold = animationStartHeightRatio ?: controller.baseAnimCallback
                    if (recyclableView != null) {
                        // The tile qualifies when the top padding line lies inside the threshold band around its top edge
                        val bandStart = recyclableView.top - recyclableView.height * (threshold?.thresholdStart ?: 0f)
                        // With top 100, height 400, start 0.25 and end 0.5, the band runs from 0
                        // to 300, so a line at 150 qualifies; the bounds are strict, and null
                        // thresholds shrink the band to nothing.
                        val bandEnd = recyclableView.height * (threshold?.thresholdEnd ?: 0f) + recyclableView.top
                        topPadding < bandEnd && topPadding > bandStart
                    } else {
                        false
                    }
                }
                if (playablePosition != null) {
                    val actualPosition = playablePosition + startPos
                    val previousPosition = controller.animatingPosition
                    // When the same item keeps winning, nothing is notified again.
                    if (previousPosition != actualPosition) {
                        if (previousPosition >= 0) {
                            // The old item is stopped first, so two items are never marked as
                            // animating at once.
                            controller.isItemAnimating.value = false
                            controller.notifyAnimationState(controller.animatingPosition, false, adapter, recyclerView)
                        }
                        controller.animatingPosition = actualPosition
                        controller.isItemAnimating.value = true
                        controller.notifyAnimationState(controller.animatingPosition, true, adapter, recyclerView)
                    }
                } else {
                    // With no winner, the previous item is stopped and the state is reset.
                    val previousPosition = controller.animatingPosition
                    if (previousPosition >= 0) {
                        controller.notifyAnimationState(previousPosition, false, adapter, recyclerView)
                    }
                    controller.animatingPosition = -1
                    controller.isItemAnimating.value = false
                }
            }
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
        }
        // Also runs after a logged exception, but not after the early return.
        controller.animationStarted = false
    }
}
