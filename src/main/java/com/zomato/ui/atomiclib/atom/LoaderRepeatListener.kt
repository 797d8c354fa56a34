/*
 * On each animation repeat, cancels the loader's animator and removes its listeners once the
 * loader has stopped running or its outer arc is not shown.
 */
package com.zomato.ui.atomiclib.atom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class LoaderRepeatListener(private val loader: ZProgressLoader) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        if (loader.running.not() || loader.outerArc.isShown.not()) {
            loader.animator?.cancel()
            loader.animator?.removeAllListeners()
        }
    }
}
