package com.library.zomato.ordering.feedback.helpers

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class StartSnapScroller(context: Context?) : LinearSmoothScroller(context) {

    // Scrolls at 90 ms per inch, falling back to a density of 1 when metrics are missing
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        val mills = 90f
        // At 480 dpi this gives 90 / 480 = 0.1875 ms per pixel.
        return mills/(displayMetrics?.densityDpi?.toFloat() ?: 1f)
    }

    override protected fun getVerticalSnapPreference(): Int {
        // Aligns the target's top with the list's top instead of the nearest edge.
        return LinearSmoothScroller.SNAP_TO_START
    }

}
