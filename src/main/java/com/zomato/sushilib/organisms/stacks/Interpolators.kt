/*
 * Keeps one shared instance of each interpolator for the stack animations; StackLayout hides with
 * ease-in-out and decelerate curves and shows with overshoot.
 */
package com.zomato.sushilib.organisms.stacks

import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

internal object Interpolators {
    val bounceInterpolator = BounceInterpolator()
    val overshootInterpolator = OvershootInterpolator()
    val decelerateInterpolator = DecelerateInterpolator()
    val easeInOutInterpolator = FastOutSlowInInterpolator()
}
