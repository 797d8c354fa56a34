/*
 * Handles a Lottie load failure by hiding the view, dropping its composition listeners and the
 * stored failure listener, then calling completionCallback. The received throwable is not used.
 */
package com.application.zomato.zplv2.view

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import kotlin.jvm.internal.Ref

class LottieResultHandler(
    private val lottieTask: LottieTask<LottieComposition>,
    private val lottieView: ZLottieAnimationView,
    private val completionCallback: () -> Unit,
    private val lottieFailureListener: Ref.ObjectRef<LottieListener<Throwable>?>
) : LottieListener<Throwable> {
    override fun onResult(composition: Throwable?) {
        lottieView.visibility = View.GONE
        lottieView.removeAllLottieOnCompositionLoadedListener()

        // If no failure listener was stored in the ref, removal is skipped.
        lottieFailureListener.element?.let {
            lottieTask.removeFailureListener(it)
        }
        completionCallback()
    }
}
