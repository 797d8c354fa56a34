/*
 * Update listener that moves a V2AeroBarItemViewWrapper along one axis by the animator's current
 * Float value.
 */
package com.zomato.ui.android.aerobar

import android.animation.ValueAnimator

class AeroBarItemSlider(
    private val sliderWrapper: V2AeroBarItemViewWrapper?,
    private val sliderTrackState: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(trayAnimator: ValueAnimator) {
        // State 0 moves the view along Y and any other state along X; non-Float values and a null
        // wrapper leave the view unchanged.
        when (sliderTrackState) {
            0 -> {
                // verticalDisplacement mode
                val displacementVal = trayAnimator.animatedValue as? Float
                displacementVal?.let {
                    sliderWrapper?.translationY = it
                }
            }
            else -> {
                // horizontalDisplacement mode
                val horizontalDriftValue = trayAnimator.animatedValue as? Float
                horizontalDriftValue?.let {
                    sliderWrapper?.translationX = it
                }
            }
        }
    }
}
