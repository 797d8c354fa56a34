/*
 * Animator listener that hides the given layout and resets its x position to 0 when an animation
 * ends.
 */
package com.library.zomato.ordering.location.search.ui

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

class HideOnEndListener(val layout: FrameLayout) : Animator.AnimatorListener {
    /**
     * Always false, so every animation end hides the layout. Android also calls onAnimationEnd
     * after a cancel, so a cancelled animation hides it too.
     */
    val suppressHide = false

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (!suppressHide) {
            layout.visibility = View.GONE
            layout.x = 0f
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
