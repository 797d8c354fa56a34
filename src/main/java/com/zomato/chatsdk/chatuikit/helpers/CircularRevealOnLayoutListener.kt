/*
 * Runs a one-shot circular reveal on a view the first time it is laid out. Register it as a
 * layout-change listener before layout; it removes itself on the first callback, then animates a
 * growing circle over 200 ms.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator
import kotlin.math.hypot

class CircularRevealOnLayoutListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes the reveal run only once, even if the view is laid out again.
        v.removeOnLayoutChangeListener(this)
        val cx: Int = v.left
        val cy: Int = v.bottom
        // For example, with right 300 and bottom 400, the radius is 500.
        val radius = hypot(right.toDouble(), bottom.toDouble()).toInt()
        val reveal =
            ViewAnimationUtils.createCircularReveal(
                v,
                cx,
                cy,
                0f,
                radius.toFloat()
            )
        reveal.interpolator = DecelerateInterpolator(2f)
        reveal.duration = 200
        reveal.start()
    }
}
