/*
 * Shakes a view sideways by animating translationX out and back with shrinking peaks of 25, 25, 15
 * and 6.
 */
package com.zomato.ui.android.animations

import android.animation.ObjectAnimator
import android.view.View

class ViewAnimations {
    companion object {
        fun shake(view: View, duration: Long) {
            ObjectAnimator.ofFloat(
                view, "translationX", 0f, 25f, 0f, 25f, 0f, 15f, 0f, 6f, 0f
            ).setDuration(duration).start()
        }
    }
}
