/*
 * A Scroller that stretches or shrinks each requested scroll duration by a configurable factor, so
 * page changes can animate faster or slower.
 */
package com.library.zomato.ordering.zStories

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

class ZStoryScroller : Scroller {
    var normalSpeedFactor = 1.0
    var fastSpeedFactor = 5.0
    private val fastScrollDuration = 200

    constructor(context: Context?) : super(context)
    constructor(context: Context?, interpolator: Interpolator?) : super(context, interpolator)
    constructor(
        context: Context?,
        interpolator: Interpolator?,
        flywheel: Boolean
    ) : super(context, interpolator, flywheel)

    // Scales the requested duration; a scroll of exactly fastScrollDuration gets its own factor
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // For example, duration 200 with factor 5.0 runs 1000 ms, while 250 with factor 1.0 stays
        // 250. The product is truncated toward zero.
        val speedFactor = if (duration == fastScrollDuration) fastSpeedFactor else normalSpeedFactor
        super.startScroll(startX, startY, dx, dy, (duration * speedFactor).toInt())
    }
}
