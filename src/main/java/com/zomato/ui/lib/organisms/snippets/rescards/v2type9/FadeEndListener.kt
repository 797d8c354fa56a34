/*
 * Holds the title for 2500 ms after each fade-in ends, then posts the view's fadeOutRunnable,
 * which starts the fade-out.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.animation.Animator

class FadeEndListener(val view: V2RestaurantCardType9View) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        view.titleView.postDelayed(view.fadeOutRunnable, 2500)
    }

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
}
