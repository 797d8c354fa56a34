/*
 * Update listener that applies a ValueAnimator's Float value to a V2AeroBarItemViewWrapper's
 * scale, and in one mode to its alpha as well.
 */
package com.zomato.ui.android.aerobar

import android.animation.ValueAnimator

class AeroBarItemScaler(
    private val targetView: V2AeroBarItemViewWrapper?,
    private val scalerState: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animationMap: ValueAnimator) {
        // Mode 0 scales only; any other value also sets alpha from the same number, so animating 0
        // to 1 grows and fades in together. Non-Float values and a null target are ignored.
        when (scalerState) {
            0 -> {
                // axisScaleMode: Modifies X and Y Scaling
                val coordinate = animationMap.animatedValue as? Float
                if (coordinate != null) {
                    targetView?.scaleX = coordinate
                    targetView?.scaleY = coordinate
                }
            }
            else -> {
                // combinedScaleModeAndAlpha: Scaling and Alpha modifications
                val intensityUpdateMetric = animationMap.animatedValue as? Float
                if (intensityUpdateMetric != null) {
                    targetView?.apply {
                        scaleX = intensityUpdateMetric
                        scaleY = intensityUpdateMetric
                        alpha = intensityUpdateMetric
                    }
                }
            }
        }
    }
}
