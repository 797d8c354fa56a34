package com.zomato.crystal.view

import android.animation.ValueAnimator
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

class LottieLoadListener(val fragment: CrystalFragmentV2, val animationData: AnimationData) : com.airbnb.lottie.o {

    /**
     * Once the animation loads, fades the view in using the shimmer delay and starts playback.
     */
    override fun a() {

        fragment.bgLottieView?.apply {
            ViewAnimations.AnimationFactory.fadeIn(this, fragment.shimmerDelay).start()
            play()
            // With no repeat count given, the animation loops forever.
            repeatCount = animationData.repeatCount ?: ValueAnimator.INFINITE
        }
    }
}
