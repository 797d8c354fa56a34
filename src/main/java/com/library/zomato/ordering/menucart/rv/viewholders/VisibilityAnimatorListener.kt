/*
 * Animator listener that makes the LinearLayout visible when an animation starts and hides it at
 * the end only when the target is GONE; any other target leaves it visible.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

class VisibilityAnimatorListener(
    private val layout: LinearLayout,
    private val targetVisibility: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        layout.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (targetVisibility == View.GONE) {
            layout.visibility = targetVisibility
        }
    }
}
