/*
 * Plays the fragment's overlay animation when the data carries a URL, and hides the overlay
 * otherwise.
 */
package com.zomato.crystal.view

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

internal class AnimationUrlHandler(
    private val fragment: CrystalFragmentV2
) : (AnimationData) -> Unit {
    override fun invoke(data: AnimationData) {
        val overlayAnimation: ZLottieAnimationView? = fragment.getOverlayAnimationView()

        // A null or empty URL goes to the run branch and hides the overlay. If the overlay view is
        // null, apply yields null, the run branch runs, and its null-safe assignment does nothing.
        data.url?.takeIf { it.isNotEmpty() }?.let { url ->
            overlayAnimation?.apply {
                visibility = View.VISIBLE
                // A null repeat count becomes 0, so the animation plays once.
                repeatCount = data.repeatCount ?: 0
                setAnimationFromUrl(url)
                playAnimation()

                addAnimatorListener(NullSafeLottieHideListener(this))
            }
        } ?: run {
            overlayAnimation?.visibility = View.GONE
        }
    }
}
