/*
 * Animator listener that hides the given view with GONE once the observed animation ends.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AnimationHideListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
