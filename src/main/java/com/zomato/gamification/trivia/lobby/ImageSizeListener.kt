/*
 * Sizes an image to 64% of the Lottie view's current height after a layout pass and replaces the
 * image's layout params with fixed gravity.
 */
package com.zomato.gamification.trivia.lobby

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class ImageSizeListener(
    private val view: ZLottieAnimationView,
    private val image: ImageView
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Unregisters itself first, so the resize happens for one layout change only.
        v?.removeOnLayoutChangeListener(this)
        // A 500 px tall Lottie view gives a 320 px tall image, with the fraction truncated toward
        // zero.
        val targetHeight = (view.height * 0.64).toInt()
        val params = FrameLayout.LayoutParams(-2, targetHeight).apply {
            gravity = 81
        }
        image.layoutParams = params
    }
}
