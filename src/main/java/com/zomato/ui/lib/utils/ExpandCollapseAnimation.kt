/*
 * Grows a view's height from zero toward targetHeight as the animation advances, asking for a new
 * layout on each frame, and leaves the view at WRAP_CONTENT when it finishes.
 */
package com.zomato.ui.lib.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandCollapseAnimation(
    private val view: View,
    private val targetHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // With targetHeight 400 at interpolatedTime 0.5 the height is 200; at exactly 1 the fixed
        // height is dropped so the content sets the final size.
        view.layoutParams.height = if (interpolatedTime == 1f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (targetHeight * interpolatedTime).toInt()
        }
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
