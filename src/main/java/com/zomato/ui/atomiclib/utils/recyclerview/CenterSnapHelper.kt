package com.zomato.ui.atomiclib.utils.recyclerview

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u
import androidx.recyclerview.widget.v
import androidx.recyclerview.widget.z

/**
 * Snaps RecyclerView children by comparing helper.e(view) against helper.k().
 */
class CenterSnapHelper : v() {
    private var context: Context? = null
    private var scroller: Scroller? = null
    private var layoutManagerHelper: z? = null
    private var snapDistance = 0

    /**
     * The Scroller is created before calling super.b and dropped along with the context when
     * passed null. Without a Scroller, d returns zeros.
     */
    override fun b(recyclerView: RecyclerView?) {
        if (recyclerView != null) {
            this.context = recyclerView.context
            this.scroller = Scroller(context, DecelerateInterpolator())
        } else {
            this.context = null
            this.scroller = null
        }
        super.b(recyclerView)
    }

    /**
     * Only out[0] is ever set, so the dy used by CenterSmoothScroller is always 0.
     */
    override fun c(layoutManager: RecyclerView.m, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManagerHelper == null) layoutManagerHelper = z(layoutManager)
        val helper = layoutManagerHelper
        val start = helper!!.e(targetView)
        val distance = start - helper.k()
        out[0] = distance
        return out
    }

    /**
     * Returns zeros until c or f has created layoutManagerHelper. snapDistance is cached after its
     * first non-zero value.
     */
    override fun d(velocityX: Int, velocityY: Int): IntArray {
        val out = IntArray(2)
        if (layoutManagerHelper == null) return out
        if (snapDistance == 0) snapDistance = (layoutManagerHelper!!.g() - layoutManagerHelper!!.k()) / 2

        // Fling to snap distances
        scroller?.fling(0, 0,
                velocityX, velocityY,
                -snapDistance, snapDistance,
                0, 0)
        out[0] = if (scroller != null) scroller!!.finalX else 0
        out[1] = if (scroller != null) scroller!!.finalY else 0
        return out
    }

    override fun e(layoutManager: RecyclerView.m): RecyclerView.x? {
        if (layoutManager !is RecyclerView.x.b) return super.e(layoutManager)
        // A null context means no smooth scroller is created.
        val context = context ?: return null

        return CenterSmoothScroller(context, this, layoutManager)
    }

    /**
     * Returns null when there are no children. On equal distances the lower child index wins,
     * because the comparison is strict.
     */
    override fun f(layoutManager: RecyclerView.m): View? {
        if (layoutManagerHelper == null) layoutManagerHelper = z(layoutManager)
        val helper = layoutManagerHelper
        var closestView: View? = null
        var closestDistance = Integer.MAX_VALUE
        val center = helper!!.k()
        for (i in 0 until layoutManager.I()) { // Find closest view
            val child = layoutManager.H(i)
            val delta = helper.e(child) - center

            if (Math.abs(delta) < closestDistance) {
                closestDistance = Math.abs(delta)
                closestView = child
            }
        }
        return closestView
    }

    class CenterSmoothScroller(context: Context?, private val snapHelper: CenterSnapHelper, private val layoutManager: RecyclerView.m) : u(context) {
        override fun f(targetView: View, state: RecyclerView.y, action: RecyclerView.x.a) {
            val out: IntArray = snapHelper.c(layoutManager, targetView)
            val dx = out[0]
            val dy = out[1]
            val time = k(Math.abs(dx))
            // Duration is clamped to 1..100 ms, so long snaps still finish quickly.
            action.b(dx, dy, Math.max(1, Math.min(MAX_SCROLL_ON_FLING_DURATION, time)), this.i)
        }

        /**
         * Equals 500 divided by densityDpi, e.g. 500 / 480 ≈ 1.04 at 480 dpi.
         */
        override fun j(displayMetrics: DisplayMetrics): Float {
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }

    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 500f
        private const val MAX_SCROLL_ON_FLING_DURATION = 100
    }
}
