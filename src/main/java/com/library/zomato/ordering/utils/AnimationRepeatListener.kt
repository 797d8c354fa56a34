/*
 * Restarts an animator each time it ends, counting the runs in a counter it shares with the
 * caller, until the count reaches six or the view is null. The start, cancel and repeat callbacks
 * do nothing.
 */
package com.library.zomato.ordering.utils

import android.animation.Animator
import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.InvertedInterpolator
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import kotlin.jvm.internal.Ref

class AnimationRepeatListener(@JvmField val view: View?, @JvmField val repeatCount: Ref.IntRef) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // Replays the animation with an inverted interpolator until it has run six times
        if (view != null && repeatCount.element < 6) {
            repeatCount.element += 1
            // Each replay wraps the animator's current interpolator, so the wrappers nest one
            // level deeper on every pass. A null interpolator falls back to LINEAR.
            animator.interpolator = InvertedInterpolator(animator.interpolator ?: ViewAnimations.LINEAR)
            animator.start()
        } else animator.cancel()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
