/*
 * Animator listener that reacts to no events; its end callback only calls the base adapter.
 */
package com.zomato.ui.atomiclib.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class EmptyAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
