/*
 * Applies one animator's value to one of several view or activity targets, picked by a type code.
 * The target and the animated value are cast to whatever types that code expects.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import com.application.zomato.R
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.zomato.ui.android.zViewPager.indicator.CircularFlowIndicator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import kotlin.math.max

class MultiTargetAnimatorUpdateListener(
    val target: Any?,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * No branch checks types before casting, so a target or value of another type throws
     * ClassCastException.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // type selects which target the animated value is applied to
        when (type) {
            // Code 0 stands in MultiTargetAnimatorUpdateListenerUnheldCases.kt (nothing builds this listener for it).
            1 -> {
                val activity = target as ShowcaseActivity
                // The showcase container and the aero bar fade together with the same float alpha.
                activity.showcaseContainer?.alpha = animation.animatedValue as Float
                activity.aeroBarItemView?.alpha = animation.animatedValue as Float
            }
            2 -> (target as ZTextView).setTextColor(animation.animatedValue as Int)
            3 -> {
                val indicator = target as CircularFlowIndicator
                indicator.currentPosition = animation.animatedValue as Int
                // Redraws the indicator so the new position shows.
                indicator.invalidate()
            }
            4 -> {
                val imageView = target as ProgressiveImageView
                imageView.progress = animation.animatedValue as Float
                // postInvalidate schedules a redraw and may be called from a thread other than the
                // UI thread.
                imageView.postInvalidate()
            }
            else -> {
                // Every code not matched above, including unknown ones, is treated as the overflow
                // indicator.
                val indicator = target as ViewPager2OverflowIndicator
                indicator.selectedPosition = animation.animatedValue as Int
                indicator.invalidate()
            }
        }
    }
}
