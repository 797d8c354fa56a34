/*
 * Animation listener that, each time a shimmer run ends, posts DispatchRunnable(activity, 3) on
 * the shimmer text view, to run after shimmerDuration.
 */
package com.library.zomato.ordering.referralScratchCard.view

import android.view.animation.Animation
import com.library.zomato.ordering.menucart.viewmodels.DispatchRunnable

class ShimmerAnimationListener(val activity: DetailedScratchCardActivity) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // If tvShimmer is null, nothing is posted, and the delay is in milliseconds, as
        // View.postDelayed expects.
        activity?.binding?.tvShimmer?.postDelayed(
            DispatchRunnable(activity,3),
            activity.shimmerDuration
        )
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
