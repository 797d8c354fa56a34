/*
 * Runnable that does one of two view jobs on the scratch card screen, chosen by kind: 0 resizes
 * and any other value starts the shimmer.
 */
package com.library.zomato.ordering.referralScratchCard.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class LayoutAndShimmerRunnable(val activity: DetailedScratchCardActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Sizes the lottie view to match the scratch card
            0 -> {
                // Reads the snippet's measured size, so it must run after layout, since both
                // values are 0 before that; the new params also carry no constraints.
                activity.binding.lottieAnimationView.layoutParams = ConstraintLayout.LayoutParams(
                    activity.binding.scratchCardSnippet.width,
                    activity.binding.scratchCardSnippet.height
                )
            }
            // Starts the shimmer animation and shows the shimmer view
            else -> {
                // If the shimmer animation or the shimmer text view is missing, nothing happens
                // and the view's visibility is left unchanged.
                val anim = activity?.shimmerAnimation
                if (anim != null) {
                    val textView = activity?.binding?.tvShimmer
                    if (textView != null) {
                        textView.startAnimation(anim)
                        textView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
