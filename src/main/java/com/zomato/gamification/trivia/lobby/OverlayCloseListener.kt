/*
 * Acts as the Lottie task's failure listener: on any load error it closes the overlay, then
 * detaches the composition listeners from both the view and the task.
 */
package com.zomato.gamification.trivia.lobby

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

class OverlayCloseListener(
    private val lottieTask: LottieTask<LottieComposition>,
    private val lottie: ZLottieAnimationView,
    private val closeOverlay: () -> Unit,
    private val listenerHolder: Ref.ObjectRef<LottieListener<LottieComposition>?>
) : LottieListener<Throwable> {

    override fun onResult(throwable: Throwable?) {
        // Unlike the success and close-runnable paths, it leaves the callbacks on the helper's
        // main handler in place.
        closeOverlay()
        lottie.removeAllLottieOnCompositionLoadedListener()
        listenerHolder.element?.let { lottieTask.removeListener(it) }
    }
}
