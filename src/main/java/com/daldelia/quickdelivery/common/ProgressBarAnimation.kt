package com.daldelia.quickdelivery.common

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/**
 * Fills a ProgressBar over the animation's duration, from the fraction [from] to the fraction [to]
 * of its max (0f is empty, 1f is full).
 */
class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    private val from: Float,
    private val to: Float
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        val fraction = from + (to - from) * interpolatedTime
        progressBar.progress = (fraction * progressBar.max).toInt()
    }
}
