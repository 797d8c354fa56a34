/*
 * Animator listener that sets the given view to GONE once the animation ends, so the view stops
 * taking layout space after animating.
 */
package com.zomato.crystal.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class HideOnAnimationEndListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
    }
}
