/*
 * When the animation ends, sets the fragment's animation data state to 2; nothing changes if that
 * animation data is null.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class DinePaymentStatusAnimatorListener(private val fragment: DinePaymentStatusFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.animationData?.currentState = 2
    }
}
