/*
 * Once the Lottie composition loads, fades in the fragment's bgLottieView using shimmerDelay and
 * starts it playing. It then sets repeatCount from animationData, which means infinite repeats
 * when the count is null.
 */
package com.zomato.crystal.view

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

class LottieLoadListener(val fragment: CrystalFragmentV2, val animationData: AnimationData) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition) {

        // If bgLottieView is null, the loaded composition is ignored.
        fragment.bgLottieView?.apply {
            ViewAnimations.fadeIn(this, fragment.shimmerDelay).start()
            playAnimation()
            repeatCount = animationData.repeatCount ?: ValueAnimator.INFINITE
        }
    }
}
