package com.zomato.ui.android.zViewPager.indicator

import android.animation.ValueAnimator
import android.view.View
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Either stores the animated size of an indicator in [CircularFlowIndicator],
 * or sets a view's height to [index] minus the animated value
 */
class IndicatorUpdateListener private constructor(val target: View,val index: Int, val mode: Int) : ValueAnimator.AnimatorUpdateListener {


    /**
     * Mode 0 writes the animated value into the indicator's slot at index.
     */
    constructor(index: Int, target: CircularFlowIndicator) : this(target, index, 0)

    /**
     * Mode 1 keeps baseHeight in index.
     */
    constructor(target: View, baseHeight: Int) : this(target, baseHeight, 1)


    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val indicator = target as CircularFlowIndicator
                // attachToViewPager may swap in a shorter array while an animation still runs.
                if (index >= 0 && index < indicator.animatedValues.size) {
                    indicator.animatedValues[index] = animation.animatedValue as Int
                }
                // Redraws even when the index was out of range.
                indicator.invalidate()
            }
            else -> ViewStyleUtils.setViewHeight(index - animation.animatedValue as Int, target)
        }
    }

}
