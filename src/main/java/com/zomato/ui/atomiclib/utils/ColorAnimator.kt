package com.zomato.ui.atomiclib.utils

import android.animation.ArgbEvaluator

/**
 * Evaluator for colour animations: interpolates two ARGB colours channel by channel
 * (evaluate(fraction, startColor, endColor) returns the Int colour in between).
 */
class ColorAnimator : ArgbEvaluator() {
    /** Another evaluator kept beside this one by its owner; only stored here. */
    var fallback: ColorAnimator? = null
}
