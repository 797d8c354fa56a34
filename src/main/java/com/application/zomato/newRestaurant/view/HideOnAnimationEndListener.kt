package com.application.zomato.newRestaurant.view

import android.view.View
import android.view.animation.Animation

/**
 * Hides the top container (the view animateTopSection slides out) when the animation ends. Start and repeat do nothing.
 */
class HideOnAnimationEndListener(val activity: ResMenuCartActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        activity.binding?.topContainer?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
