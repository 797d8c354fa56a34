/*
 * Snaps a horizontal RecyclerView so the target child's decorated start edge lines up with the
 * list's start padding, rather than centering it. attachToRecyclerView stores the context and a
 * decelerating Scroller. calculateScrollDistance uses that Scroller to project fling distances,
 * capped at half the visible width. The OrientationHelper is created lazily by
 * calculateDistanceToFinalSnap or findSnapView, and until then calculateScrollDistance returns
 * zeros. createScroller hands snapping to CenterSmoothScroller, which reuses
 * calculateDistanceToFinalSnap and caps the animation time.
 */
package com.zomato.ui.atomiclib.utils.recyclerview

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class CenterSnapHelper : LinearSnapHelper() {
    private var context: Context? = null
    private var scroller: Scroller? = null
    private var layoutManagerHelper: OrientationHelper? = null
    private var snapDistance = 0

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            this.context = recyclerView.context
            // The Scroller is used only to compute fling end points, never to animate views.
            this.scroller = Scroller(context, DecelerateInterpolator())
        } else {
            this.context = null
            this.scroller = null
        }
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        // A horizontal helper is always used, so out[1] stays 0 and only x is corrected. For
        // example, a child starting at 130 with 16 start padding needs a scroll of 114.
        if (layoutManagerHelper == null) layoutManagerHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        val helper = layoutManagerHelper
        val start = helper!!.getDecoratedStart(targetView)
        val distance = start - helper.startAfterPadding
        out[0] = distance
        return out
    }

    override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
        val out = IntArray(2)
        if (layoutManagerHelper == null) return out
        // Computed on the first call and reused afterwards. A list 1080 wide with no padding gives
        // 540, so a fling projects at most 540 pixels either way.
        if (snapDistance == 0) snapDistance = (layoutManagerHelper!!.endAfterPadding - layoutManagerHelper!!.startAfterPadding) / 2

        // Fling to snap distances
        scroller?.fling(0, 0,
                velocityX, velocityY,
                -snapDistance, snapDistance,
                0, 0)
        // The x bounds are ±snapDistance and the y bounds are both 0, so finalY is always 0.
        out[0] = if (scroller != null) scroller!!.finalX else 0
        out[1] = if (scroller != null) scroller!!.finalY else 0
        return out
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        // Layout managers that can't supply scroll vectors use the base scroller. Without an
        // attached context, no smooth scroller is made.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return super.createScroller(layoutManager)
        val context = context ?: return null

        return CenterSmoothScroller(context, this, layoutManager)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManagerHelper == null) layoutManagerHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        val helper = layoutManagerHelper
        var closestView: View? = null
        var closestDistance = Integer.MAX_VALUE
        // The child whose decorated start is nearest the start-padding edge wins. Because the
        // comparison is strict, the earlier child wins a tie. No children returns null.
        val center = helper!!.startAfterPadding
        for (i in 0 until layoutManager.childCount) { // Find closest view
            val child = layoutManager.getChildAt(i)
            val delta = helper.getDecoratedStart(child) - center

            if (Math.abs(delta) < closestDistance) {
                closestDistance = Math.abs(delta)
                closestView = child
            }
        }
        return closestView
    }

    class CenterSmoothScroller(context: Context?, private val snapHelper: CenterSnapHelper, private val layoutManager: RecyclerView.LayoutManager) : LinearSmoothScroller(context) {
        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
            val out: IntArray = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView)
            val dx = out[0]
            val dy = out[1]
            // The deceleration time is clamped to between 1 and MAX_SCROLL_ON_FLING_DURATION ms,
            // so a computed 250 ms becomes 100.
            val time = calculateTimeForDeceleration(Math.abs(dx))
            action.update(dx, dy, Math.max(1, Math.min(MAX_SCROLL_ON_FLING_DURATION, time)), mDecelerateInterpolator)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // At 480 dpi, 500 / 480 gives about 1.04 ms per pixel.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }

    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 500f
        private const val MAX_SCROLL_ON_FLING_DURATION = 100
    }
}
