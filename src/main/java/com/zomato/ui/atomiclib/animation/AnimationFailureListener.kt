/*
 * Passes a failed Lottie load on to the view's own failure listener, then clears the view's
 * pending composition task.
 */
package com.zomato.ui.atomiclib.animation

import com.airbnb.lottie.LottieListener

class AnimationFailureListener(val view: ZLottieAnimationView, url: String?) : LottieListener<Throwable> {

    override fun onResult(throwable: Throwable) {
        view.failureListener?.onResult(throwable)
        view.compositionTask = null
    }
}
