/*
 * Finishes a tag's removal: when the animation ends, the view leaves the layout's flow layout, and
 * if the backspace listener left focusPending set, the flag is cleared and a runnable for the
 * layout is posted with zero delay.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.animation.Animator
import android.os.Handler
import android.view.View
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable

class ViewRemovalAnimatorListener(val tagInputLayout: TagInputLayout, val removedView: View) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        tagInputLayout.flowLayout?.removeView(removedView)
        if (tagInputLayout.focusPending) {
            tagInputLayout.focusPending = false
            Handler().postDelayed(
                DinePaymentStatusActionRunnable(
                    tagInputLayout,
                    22
                ), 0
            )
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
