package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

// Aligns the target item with the start of the list when smooth scrolling
class SnapScroller(context: Context?) : LinearSmoothScroller(context) {
    /**
     * Vertical only. Horizontal scrolls keep the default snap preference of LinearSmoothScroller.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
