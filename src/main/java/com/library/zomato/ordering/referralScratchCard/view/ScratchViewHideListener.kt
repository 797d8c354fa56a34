/*
 * Animator listener that removes the scratch view from the layout once its animation ends; the
 * other callbacks are empty.
 */
package com.library.zomato.ordering.referralScratchCard.view

import android.animation.Animator
import android.view.View

class ScratchViewHideListener(val activity: DetailedScratchCardActivity) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            
        }

        override fun onAnimationEnd(animation: Animator) {
            // GONE frees the view's space. This also runs after a cancel, because Android follows
            // a cancel with an end callback.
            activity.binding.scratchview.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            
        }

        override fun onAnimationStart(animation: Animator) {
            
        }
}
