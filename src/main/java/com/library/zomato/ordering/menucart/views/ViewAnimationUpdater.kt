/*
 * Updates a view on every animator frame: kind 0 moves its y to the animated Int, and every other
 * kind sets the animated Int as its background color. The animator must produce Int values.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

class ViewAnimationUpdater(val view: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                view.run {
                    y = (valueAnimator.animatedValue as Int).toFloat()
                    requestLayout()
                }
            }

            else -> {
                view.setBackgroundColor(valueAnimator.animatedValue as Int)
            }
        }
    }
}
