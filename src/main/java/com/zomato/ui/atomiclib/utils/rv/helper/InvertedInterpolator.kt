/*
 * Wraps a TimeInterpolator and mirrors its output as 1 minus the delegate's value; a linear
 * delegate at 0.25 gives 0.75, so the animation runs backward.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.TimeInterpolator
import android.view.animation.Interpolator

class InvertedInterpolator(private val delegateInterpolator: TimeInterpolator): Interpolator {
    override fun getInterpolation(input: Float): Float = 1 - delegateInterpolator.getInterpolation(input)
}
