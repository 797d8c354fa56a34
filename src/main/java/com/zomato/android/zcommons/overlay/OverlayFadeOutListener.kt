package com.zomato.android.zcommons.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends an overlay's fade-out: once the animation finishes the overlay is hidden, and this listener
 * leaves the animator so a later run of it does not hide the overlay again.
 */
class OverlayFadeOutListener(
    private val overlay: View,
    private val animator: Animator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        overlay.visibility = View.GONE
        animator.removeListener(this)
    }
}
