/*
 * Sets the given view to GONE when an Animator ends; a cancelled animator also reaches
 * onAnimationEnd, so the view is hidden then too.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class HideOnAnimationEndListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
    }
}
