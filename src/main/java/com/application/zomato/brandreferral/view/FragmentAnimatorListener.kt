/*
 * Refreshes the fragment's bottom container visibility whenever an animation ends or is cancelled,
 * so the container is updated however the animation stops.
 */
package com.application.zomato.brandreferral.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FragmentAnimatorListener(@JvmField val fragment: BrandReferralFragment) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        fragment.updateBottomContainerVisibility()
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.updateBottomContainerVisibility()
    }

    /**
     * Start only calls through to the adapter; nothing changes until the animation stops.
     */
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
    }
}
