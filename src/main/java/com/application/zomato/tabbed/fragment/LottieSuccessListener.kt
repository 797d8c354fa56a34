/*
 * Handles a loaded banner animation: it applies the composition, reports the banner view with its
 * height ratio, starts playback and then unregisters both listeners from the fragment's task.
 */
package com.application.zomato.tabbed.fragment

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.data.image.AnimationData
import android.view.View

class LottieSuccessListener(
    private val fragment: TabsFragment,
    private val onFailure: (Throwable?) -> Unit,
    private val onSuccess: (View?, Float) -> Unit,
    private val data: AnimationData,
    private val failureListener: LottieFailureListener
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition?) {
        result?.let {
            fragment.bannerLottie?.setComposition(it)
        }
        // If the banner has already started, this result is reported as a timeout failure and
        // returns early, so neither listener is removed.
        if (fragment.bannerStarted) {
            onFailure(Exception("Lottie loading timeout"))
            return
        }
        onSuccess(fragment.bannerLottie, data.heightRatio)
        if (fragment.bannerLottie?.isAnimating == false) {
            fragment.bannerLottie?.playAnimation()
        }
        fragment.lottieTask?.removeFailureListener(failureListener)
        fragment.lottieTask?.removeListener(this)
    }
}
