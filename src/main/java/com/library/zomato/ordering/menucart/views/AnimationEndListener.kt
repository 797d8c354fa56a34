package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

// Invokes the callback once an animation has ended
class AnimationEndListener(val callback: (() -> Unit)?) : AnimatorListenerAdapter() {
    /**
     * Also runs when an animation ends through cancel. A null callback does nothing.
     */
    override fun onAnimationEnd(animation: Animator) {
        callback?.invoke()
    }
}
