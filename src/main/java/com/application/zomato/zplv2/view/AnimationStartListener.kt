/*
 * Runs once a Lottie composition has loaded. It clears all pending callbacks on the fragment's
 * handler and detaches the composition and failure listeners so neither fires again. It then shows
 * the view, sets repeating, optionally plays the animation and calls completionCallback.
 */
package com.application.zomato.zplv2.view

import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import kotlin.jvm.internal.Ref

class AnimationStartListener(
    private val fragment: ZPLMatchFragment,
    private val lottieView: ZLottieAnimationView,
    private val lottieTask: LottieTask<LottieComposition>,
    private val lottieFailureListener: Ref.ObjectRef<LottieListener<Throwable>?>,
    private val animationData: AnimationData?,
    private val completionCallback: () -> Unit
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition) {
        fragment.handler.removeCallbacksAndMessages(null)
        lottieView.removeAllLottieOnCompositionLoadedListener()
        // The failure listener is read from the shared ref at call time, so whatever listener was
        // stored there by then is the one removed.
        lottieTask.removeFailureListener(lottieFailureListener.element)
        lottieView.visibility = View.VISIBLE
        lottieView.repeatMode = ValueAnimator.RESTART

        // Repeat counts when repeat is null or true: repeat = null with repeatCount = 3 gives 3, a
        // null repeatCount gives 0, and repeat = false always gives 0.
        val repeatCount = if (animationData?.repeat != false) {
            animationData?.repeatCount ?: 0
        } else 0

        lottieView.repeatCount = repeatCount
        // Playback starts only when animate is exactly true, but completionCallback runs either
        // way.
        if (animationData?.animate == true)
            lottieView.playAnimation()
        completionCallback()
    }
}
