/*
 * LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller with a fixed,
 * faster speed per pixel.
 */
package com.library.zomato.ordering.utils

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class FastScrollLayoutManager(
    val context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // The direction comes from the layout manager itself, so it follows orientation
                // and reverseLayout.
                return this@FastScrollLayoutManager
                    .computeScrollVectorForPosition(targetPosition)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Gives 15 ms per inch instead of the scroller's default 25. At 420 dpi each pixel
                // takes about 0.036 ms, so a 1000 px scroll takes about 36 ms.
                return 15f / displayMetrics.densityDpi
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
