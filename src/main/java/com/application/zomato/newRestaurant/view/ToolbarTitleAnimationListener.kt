package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends a toolbar title transition started by handleToolbarTitleVisibility. isScrolledPast tells
 * which direction ran: past the toolbar the actions were faded out, otherwise the title was. That
 * view ends gone, and the activity's hideAnimator is cleared when it still points at this
 * transition.
 */
class ToolbarTitleAnimationListener(
    val activity: ResMenuCartActivity,
    val isScrolledPast: Boolean
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val fadedOut = if (isScrolledPast) activity.binding?.headerContent?.root else activity.binding?.subtitleText
        fadedOut?.visibility = View.GONE
        if (activity.hideAnimator === animation) {
            activity.hideAnimator = null
        }
    }
}
