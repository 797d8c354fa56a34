/*
 * Update listener that applies a ValueAnimator's Float value to a non-null
 * V2AeroBarItemViewWrapper, either as X translation or as uniform scale plus alpha.
 */
package com.zomato.ui.android.aerobar

import android.animation.ValueAnimator

class AeroBarItemTranslator(
    private val aeroBarTarget: V2AeroBarItemViewWrapper,
    private val translationMode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Mode 0 translates only; any other mode uses one value for scaleX, scaleY and alpha, so
        // 0.5 gives a half-size, half-transparent view. Non-Float values are skipped.
        when (translationMode) {
            0 -> {
                // translationX mode
                val newXValue = valueAnimator.animatedValue as? Float
                newXValue?.let {
                    aeroBarTarget.translationX = it
                }
            }
            else -> {
                // scale and alpha mode
                val uniformScalePf = valueAnimator.animatedValue as? Float
                uniformScalePf?.let { scaleFactor ->
                    aeroBarTarget.scaleX = scaleFactor
                    aeroBarTarget.scaleY = scaleFactor
                    aeroBarTarget.alpha = scaleFactor
                }
            }
        }
    }
}
