/*
 * Applies each animation frame to a stepper view: in mode TIMELINE_TAG_ZERO it sets the target's
 * layout width from the animated Float, and in any other mode it paints the background with the
 * animated Int color.
 */
package com.zomato.ui.atomiclib.snippets.timelineprogressstepper

import android.animation.ValueAnimator
import android.view.View

class ProgressAnimatorListener(
    private val target: View,
    private val mode: Int

) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            ZTimelineProgressStepperView.TIMELINE_TAG_ZERO -> {
                (animation.animatedValue as? Float)?.toInt()?.let {
                    target.layoutParams.width = it
                    // The new width takes effect only after a layout pass, so one is requested.
                    target.requestLayout()
                }
            }
            else -> {
                target.setBackgroundColor(animation.animatedValue as Int)
            }
        }

    }
}
