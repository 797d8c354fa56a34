/*
 * Computes per-item left, right, top and bottom spacing for a RecyclerView laid out by a
 * GridLayoutManager or StaggeredGridLayoutManager, as a SpacingItemDecoration.SpacingProvider.
 * Callers pass lambdas keyed by adapter position, or by ViewHolder when the position is -1, that
 * choose each spacing amount and whether each side gets it. getSpacingConfiguration reads span
 * index, span size and span count from the layout, fills four local values through one nested
 * function, and returns them wrapped in a SpacingConfiguration.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

open class BaseSpacingConfigurationProvider(
    val betweenSpacing: (position: Int) -> Int,
    val shouldApplyOffset: (position: Int) -> Boolean = ALL,
    val shouldApplyTopPadding: ((position: Int) -> Boolean)? = null,
    val shouldApplyBottomPadding: ((position: Int) -> Boolean)? = null,
    val conditionalBottomSpacing: ((position: Int) -> Int)? = null,
    val conditionalTopSpacing: ((position: Int) -> Int)? = null,
    val staggeredGridViewSpanSizeProvider: ((position: Int) -> Int) = { DEFAULT_STAGGERED_GRID_VIEW_SPAN_SIZE },
    val applyOffsetOnVH: ((vh: RecyclerView.ViewHolder) -> Boolean)? = null,
    val bottomPaddingForRow: ((position: Int, startSpanIndex: Int, endRow: Int, betweenSpacing: (position: Int) -> Int) -> Int?)? = null,
    val conditionalEdgeSpacing: ((position: Int, startSpanIndex: Int, spanSize: Int, spanCount: Int, isGridView: Boolean) -> Pair<Int, Int>?)? = null,
    val orientationHorizontalConditionalTopSpacing: ((position: Int) -> Int)? = null,
    val conditionBottomSpacingOnVH: ((vh: RecyclerView.ViewHolder) -> Int?)? = null
) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration {
        // Any side not assigned below is returned as Int.MIN_VALUE, including all four when the
        // layout manager is neither grid type.
        var rightSpacing = Int.MIN_VALUE
        var leftSpacing = Int.MIN_VALUE
        var topSpacing = Int.MIN_VALUE
        var bottomSpacing = Int.MIN_VALUE
        val layoutManager = parent.layoutManager
        val viewHolder: RecyclerView.ViewHolder = parent.getChildViewHolder(view)
        // With position -1 the ViewHolder-based check is tried first; if applyOffsetOnVH is null
        // or throws IllegalArgumentException, which is logged, shouldApplyOffset(-1) decides.
        val applyOffset = if(position!=-1){
            shouldApplyOffset(position)
        }
        else{
            try {
                applyOffsetOnVH?.invoke(viewHolder) ?: shouldApplyOffset(position)
            } catch (e: IllegalArgumentException) {
                ResourceHelper.logThrowable(e)
                shouldApplyOffset(position)
            }
        }

        fun fillSpacingValues(position: Int, viewHolder: RecyclerView.ViewHolder, spanIndex: Int, spanSize: Int, spanCount: Int, isVerticalOrientation: Boolean) {
            if (applyOffset) {
                // In vertical layouts the spacing is split across spans so edge columns get the
                // full amount: with spacing 16 and 3 spans, spanIndex 0 gets left 16 and spanIndex
                // 2 gets left 5 (16 × 1/3, truncated).
                leftSpacing = if (isVerticalOrientation) {
                    (betweenSpacing(position) * (1 - (spanIndex.toDouble() / spanCount))).toInt()
                } else {
                    betweenSpacing(position)
                }

                // Continuing the example with spanSize 1, spanIndex 0 gets right 5 and spanIndex 2
                // gets right 16; horizontal layouts put the whole spacing on the left only.
                rightSpacing = if (isVerticalOrientation) {
                    (betweenSpacing(position) * ((spanIndex + spanSize).toDouble() / spanCount)).toInt()
                } else {
                    0
                }

                conditionalEdgeSpacing?.invoke(position, spanIndex, spanSize, spanCount, isVerticalOrientation)?.let {
                    leftSpacing = it.first
                    rightSpacing = it.second
                }
            }

            // Vertical top spacing needs shouldApplyTopPadding to return true, so a null predicate
            // means no top spacing; conditionalTopSpacing, when set, replaces betweenSpacing for
            // the amount.
            if (isVerticalOrientation) {
                if (shouldApplyTopPadding?.invoke(position) == true) {
                    topSpacing = (conditionalTopSpacing ?: betweenSpacing)(position)
                }
            } else {
                orientationHorizontalConditionalTopSpacing?.invoke(position)?.let {
                    topSpacing = it
                }
            }

            // Unlike the top, a null bottom predicate means bottom spacing is applied.
            if (shouldApplyBottomPadding?.invoke(position) == null || shouldApplyBottomPadding.invoke(position)) {
                // Integer division: position 4, spanCount 3, spanIndex 1, spanSize 1 gives 4 + 2 =
                // 6, so bottomPaddingForRow receives 5.
                val curRow = (position - 0) + ((spanCount-spanIndex)/spanSize)

                // bottomPaddingForRow gets the chosen spacing function (conditionalBottomSpacing
                // or betweenSpacing); if it is null or returns null, that function's value for the
                // position is used.
                bottomSpacing =
                    (conditionalBottomSpacing ?: betweenSpacing).let { betweenSpacing ->
                        bottomPaddingForRow?.invoke(
                            position,
                            spanIndex,
                            curRow-1,
                            betweenSpacing
                        ) ?: betweenSpacing.invoke(position)
                    }


            }
            // For position -1 a non-null conditionBottomSpacingOnVH result overrides whatever
            // bottom value was set above.
            if(position==-1){
                conditionBottomSpacingOnVH?.invoke(viewHolder)?.let {
                    bottomSpacing = it
                }
            }
        }

        if (layoutManager is GridLayoutManager) {
            val gridLayoutParams: GridLayoutManager.LayoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = gridLayoutParams.spanIndex
            val spanSize = gridLayoutParams.spanSize
            fillSpacingValues(position,
                viewHolder,
                spanIndex,
                spanSize,
                layoutManager.spanCount,
                layoutManager.orientation == RecyclerView.VERTICAL
            )
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // Staggered layout params give no span size here, so it comes from
            // staggeredGridViewSpanSizeProvider, which returns 1 by default.
            val staggeredLayoutParams: StaggeredGridLayoutManager.LayoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val spanIndex = staggeredLayoutParams.spanIndex
            fillSpacingValues(position,
                viewHolder,
                spanIndex,
                staggeredGridViewSpanSizeProvider(position),
                layoutManager.spanCount,
                layoutManager.orientation == RecyclerView.VERTICAL
            )
        }
        return object : SpacingConfiguration {
            override val topSpacing: Int get() {
                return topSpacing
            }

            override val bottomSpacing: Int get() {
                return bottomSpacing
            }

            override val leftSpacing: Int get() {
                return leftSpacing
            }

            override val rightSpacing: Int get() {
                return rightSpacing
            }
        }
    }

    companion object {
        const val DEFAULT_STAGGERED_GRID_VIEW_SPAN_SIZE = 1

        private val ALL: ((position: Int) -> Boolean) = {
            true
        }
    }
}
