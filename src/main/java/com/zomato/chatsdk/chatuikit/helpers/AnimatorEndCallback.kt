/*
 * Wraps a plain lambda as an animator listener that runs it when the animation ends, before the
 * base handler runs.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorEndCallback(val callback: () -> Unit): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        callback()
        super.onAnimationEnd(animation)
    }
}
