package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * A listener to handle the visibility of a section in the toolbar.
 */
class ToolbarSectionHideListener(
    val helper: ResMenuCartToolbarSectionHelper
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // The view is hidden only once the animation ends, so the hide animation plays out in
        // full.
        helper.cartView?.visibility = View.GONE
    }
}
