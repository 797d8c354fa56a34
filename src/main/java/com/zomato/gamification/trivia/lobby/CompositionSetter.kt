/*
 * Forwards a loaded Lottie composition straight into the wrapped animation view, so it can be
 * registered as a Lottie task's result listener.
 */
package com.zomato.gamification.trivia.lobby

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class CompositionSetter(
    private val lottie: ZLottieAnimationView
) : LottieListener<LottieComposition> {

    override fun onResult(composition: LottieComposition) {
        lottie.setComposition(composition)
    }
}
