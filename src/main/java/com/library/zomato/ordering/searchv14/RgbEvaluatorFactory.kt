/*
 * Singleton factory that returns a new ColorAnimator on each invocation.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.ColorAnimator

object RgbEvaluatorFactory  : Function0<ColorAnimator> {
    override fun invoke() = ColorAnimator()
}
