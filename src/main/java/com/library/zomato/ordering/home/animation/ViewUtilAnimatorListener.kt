/*
 * Mirrors an animator's lifecycle into ExpandCollapseViewUtil.animating, which gates new hide and
 * show moves; unlike LayoutAnimatorListener it leaves animType untouched, so the last direction
 * persists after the animation ends.
 */
package com.library.zomato.ordering.home.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ViewUtilAnimatorListener(val view: ExpandCollapseViewUtil) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.animating = false

    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.animating = false
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.animating = true
    }
}
