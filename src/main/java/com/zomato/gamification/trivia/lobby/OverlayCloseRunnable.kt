/*
 * Closes the overlay when run. First it cancels all pending work on the helper's main handler and
 * detaches the composition listeners from the view and the task, so a later load result is not
 * delivered to them.
 */
package com.zomato.gamification.trivia.lobby

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

class OverlayCloseRunnable(
    private val owner: LobbyAnimationHelper,
    private val lottie: ZLottieAnimationView,
    private val listenerHolder: Ref.ObjectRef<LottieListener<LottieComposition>?>,
    private val closeOverlay: () -> Unit,
    private val lottieTask: LottieTask<LottieComposition>
) : Runnable {

    override fun run() {
        owner.mainHandler.removeCallbacksAndMessages(null)
        lottie.removeAllLottieOnCompositionLoadedListener()
        listenerHolder.element?.let { lottieTask.removeListener(it) }
        closeOverlay()
    }
}
