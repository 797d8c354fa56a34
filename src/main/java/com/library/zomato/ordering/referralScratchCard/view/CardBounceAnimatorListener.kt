/*
 * Animator listener that acts only when the animation it watches ends. At that point it scales the
 * binding's card view toward 1 on both axes with a bounce interpolator. Its start, repeat and
 * cancel callbacks do nothing.
 */
package com.library.zomato.ordering.referralScratchCard.view

import android.animation.Animator
import android.view.animation.BounceInterpolator
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

class CardBounceAnimatorListener (val activity: DetailedScratchCardActivity): Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * On Android a cancelled animator also reports its end, so a cancel still leads to the bounce.
     */
    override fun onAnimationEnd(animation: Animator) {
        // The bounce runs only while the activity is neither finishing nor destroyed, so an
        // animation that ends after the screen closes never touches its views.
        val nonFinishingActivityRef = activity.getActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }
        if (nonFinishingActivityRef != null) {
            // This local shadows the callback's animation parameter, and the animator that just
            // ended is not reused.
            val animation = ViewAnimations.FACTORY.scaleXY(
                activity?.binding?.cardView!!,
                700,
                1f
            )
            animation.interpolator = BounceInterpolator()
            animation.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
