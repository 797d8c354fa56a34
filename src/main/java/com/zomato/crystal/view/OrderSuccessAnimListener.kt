package com.zomato.crystal.view

import android.animation.Animator
import com.zomato.crystal.data.OrderSuccessData

/**
 * Animator listener for order success confirmation views.
 * Starts address visibility timer when the success animation completes.
 */
class OrderSuccessAnimListener(
    private val fragment: CrystalFragmentV2,
    private val successData: OrderSuccessData
) : Animator.AnimatorListener {

    /**
     * The address visibility duration is in seconds, e.g. 5 becomes 5000 ms. Without it,
     * timeoutDuration is used unchanged.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.mainHandler.postDelayed(
            FragmentRunnable(fragment, 1),
            successData.addressVisibilityDuration?.times(1000) ?: fragment.timeoutDuration
        )
    }

    override fun onAnimationCancel(animation: Animator) { /* no-op */ }
    override fun onAnimationRepeat(animation: Animator) { /* no-op */ }
    override fun onAnimationStart(animation: Animator) { /* no-op */ }
}
