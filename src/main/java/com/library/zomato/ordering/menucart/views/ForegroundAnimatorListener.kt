/*
 * Opens the cart in foreground mode when an animation ends, using the constructor flag to decide
 * whether the cart opens expanded.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import com.library.zomato.ordering.menucart.repo.CartMode

class ForegroundAnimatorListener(
    private val activity: MenuCartActivity,
    private val throwExceptionIfNotFound: Boolean?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // A null flag counts as true, so the cart opens expanded unless false is passed.
        activity.openCart(mode = CartMode.FOREGROUND, expanded = throwExceptionIfNotFound ?: true)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
