/*
 * Animation listener that shows the button when its animation starts and, at the end, leaves it
 * visible or sets it GONE according to visibleOnEnd.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import android.view.animation.Animation
import com.zomato.ui.atomiclib.atom.ZButton

class VisibilityAnimationListener(btn: ZButton, private val visibleOnEnd: Boolean) :
    Animation.AnimationListener {

    private val target: View = btn

    override fun onAnimationStart(animation: Animation) {
        target.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        val visibility: Int =
            if (visibleOnEnd) View.VISIBLE else View.GONE
        target.visibility = visibility
    }

    override fun onAnimationRepeat(animation: Animation) {}

}
