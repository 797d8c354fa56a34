/*
 * Handles the overlay composition finishing its load: it cancels all pending work on the helper's
 * main handler, detaches the load listeners from the view and the task, and then starts playback.
 */
package com.zomato.gamification.trivia.lobby

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

class OverlayAnimationEndListener(
    private val owner: LobbyAnimationHelper,
    private val lottie: ZLottieAnimationView,
    private val listenerHolder: Ref.ObjectRef<LottieListener<LottieComposition>?>,
    private val lottieTask: LottieTask<LottieComposition>
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition?) {
        owner.mainHandler.removeCallbacksAndMessages(null)
        lottie.removeAllLottieOnCompositionLoadedListener()
        // The holder may still be empty, and in that case the task's listeners are left untouched.
        listenerHolder.element?.let { lottieTask.removeListener(it) }
        lottie.playAnimation()
    }
}
