package com.library.zomato.ordering.location.search.ui

import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.setRoundOutline

class DelayedViewRunnable(val layout: FrameLayout, val mode: Int) : Runnable {
    override fun run() {
        // Mode 0 moves the view out of sight to the right; any other mode rounds its corners.
        if (mode == 0) {
            val view: View = layout
            // The view is moved right by its own width. A view that has not been laid out yet has
            // width 0 and is not moved.
            view.translationX = view.width.toFloat()
            view.visibility = View.GONE
            view.alpha = 0.0f
        } else {
            setRoundOutline(layout, ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16).toFloat(), SideConfig.BOTH)
        }
    }
}
