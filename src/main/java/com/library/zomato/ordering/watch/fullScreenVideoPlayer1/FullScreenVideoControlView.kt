package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The tap surface over the full-screen player's controls (the page's exoControlView). The page
 * clears its listeners when the media changes; initPlayerListeners gives back the touch listener
 * the binding set (the view model's auto-hide handler) once the next media's tracking data has
 * arrived. The player's own tracking listeners live in the page's video view model.
 */
class FullScreenVideoControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var boundTouchListener: OnTouchListener? = null

    override fun setOnTouchListener(l: OnTouchListener?) {
        if (l != null) boundTouchListener = l
        super.setOnTouchListener(l)
    }

    @Suppress("UNUSED_PARAMETER")
    fun initPlayerListeners(trackingData: BaseTrackingData?) {
        super.setOnTouchListener(boundTouchListener)
    }
}
