/*
 * Animator listener that sets the given layout to GONE when the animation ends and leaves it
 * untouched at the start.
 */
package com.zomato.ui.atomiclib.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

class HideOnEndAnimatorListener(layout: LinearLayout) : AnimatorListenerAdapter() {

    val layout: View = layout

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        layout.visibility = View.GONE
    }
}
