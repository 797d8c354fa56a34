/*
 * Scales children down linearly with their horizontal distance from the middle of the list. The
 * scales are recomputed after every horizontal scroll step and after every completed layout pass,
 * so they stay correct both while scrolling and after data changes.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Custom LinearLayoutManager that zooms the items when they are in the center
 */
class CenterZoomLayoutManager : LinearLayoutManager {

    /**
     * The most a child can shrink: a child at half the width or more from the centre ends at 0.92
     * scale.
     */
    private val zoomRatio = 0.08f
    private val centerScale = 1f

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        var result = 0
        // In vertical orientation this returns 0 without scrolling or rescaling.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            result = super.scrollHorizontallyBy(dx, recycler, state)
            // Scale after scrolling and calculate new scales
            applyCenterZoom()
        }
        return result
    }

    /**
     * Rescales the children once a layout pass has completed
     */
    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        applyCenterZoom()
    }

    private fun applyCenterZoom() {
        val mid = width / 2.0f
        val scale = centerScale * mid
        for (i in 0 until childCount) {
            val child = getChildAt(i) as View
            // The midpoint is taken over the child's bounds widened by its left and right item
            // decorations.
            val childMid = (child.left - getLeftDecorationWidth(child) +
                    (child.right + getRightDecorationWidth(child))) / 2.0f
            // With width 1000, mid and scale are 500. A child centred at 250 gets d 250 and factor
            // 1 - 0.08 × 250 / 500 = 0.96. Any child 500 or more away is capped at 0.92.
            val d = min(scale, abs(mid - childMid))
            val factor = 1f - zoomRatio * d / scale
            child.scaleX = factor
            child.scaleY = factor
        }
    }
}
