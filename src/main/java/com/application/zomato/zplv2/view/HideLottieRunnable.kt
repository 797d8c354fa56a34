/*
 * Hides the Lottie view and stops waiting on its load. It clears the fragment handler's pending
 * callbacks and removes the composition and failure listeners before calling completionCallback.
 */
package com.application.zomato.zplv2.view

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

class HideLottieRunnable(
    private val fragment: ZPLMatchFragment,
    private val lottieView: ZLottieAnimationView,
    private val lottieTask: LottieTask<LottieComposition>,
    private val lottieFailureListener: Ref.ObjectRef<LottieListener<Throwable>?>,
    private val completionCallback: () -> Unit
) : Runnable {
    override fun run() {
        fragment.handler.removeCallbacksAndMessages(null)
        lottieView.visibility = View.GONE
        lottieView.removeAllLottieOnCompositionLoadedListener()
        // The ref is read when run executes, so it removes whichever failure listener was stored
        // there by then.
        lottieTask.removeFailureListener(lottieFailureListener.element)
        completionCallback()
    }
}
