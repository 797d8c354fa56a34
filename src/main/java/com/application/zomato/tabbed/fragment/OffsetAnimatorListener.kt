/*
 * Feeds an offset animation to a loading progress bar, passing the behavior's initial height minus
 * the animated value; for example, an initial height of 300 and a value of 120 gives 180.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import android.view.View
import com.zomato.crystal.view.LoaderUtils

class OffsetAnimatorListener(
    private val view: View,
    private val behavior: CustomBehavior
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        LoaderUtils.loadingProgressBar(
            this@OffsetAnimatorListener.behavior.initialHeight - (animation.animatedValue as Int),
            view
        )
    }
}
