/*
 * Each animation frame refreshes the activity's toolbar colors (passing false) and, when an app
 * bar behavior exists, sets its top-and-bottom offset to the constructor animator's current Int
 * value.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import com.google.android.material.appbar.AppBarLayout

class HeaderAnimatorUpdateListener(val activity: ResMenuCartActivity, val behavior: AppBarLayout.Behavior?, val valueAnimator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.updateToolbarColors(false)
        behavior?.let { update: AppBarLayout.Behavior ->
            update.setTopAndBottomOffset(valueAnimator.animatedValue as Int)
        }
    }
}
