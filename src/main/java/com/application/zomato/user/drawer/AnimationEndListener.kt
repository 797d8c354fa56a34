/*
 * Animator listener whose end callback does nothing, so the end of an animation triggers no work.
 */
package com.application.zomato.user.drawer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
    }
}
