/*
 * Finishes a fade between the cart container and the menu content. When the animation ends, the
 * side picked by showCart is shown at full alpha and the other side is hidden.
 */
package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.view.View

class ResMenuCartFadeListener(
    val activity: ResMenuCartActivity,
    val showCart: Boolean
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (showCart) {
            activity.binding?.cartContainer?.visibility = View.VISIBLE
            activity.binding?.contentBinding?.root?.visibility = View.GONE
            activity.binding?.cartContainer?.alpha = 1f
        } else {
            activity.binding?.cartContainer?.visibility = View.GONE
            // Menu content stays gone when the activity says it should be hidden, and its alpha is
            // reset only in the branch that makes it visible.
            activity.binding?.contentBinding?.root?.visibility = if (activity.shouldHideMenuContent()) {
                View.GONE
            } else {
                activity.binding?.contentBinding?.root?.alpha = 1f
                View.VISIBLE
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // Cancelling runs the end logic too, so a cancelled fade still leaves both views in their
        // final state.
        onAnimationEnd(animation)
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
