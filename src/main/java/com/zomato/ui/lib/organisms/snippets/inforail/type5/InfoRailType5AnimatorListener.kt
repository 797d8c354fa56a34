/*
 * Forwards a view's animation start and end to that view's interaction listener, marking the
 * view's current data as already animated when it ends.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class InfoRailType5AnimatorListener(
    private val view: InfoRailType5View
) : AnimatorListenerAdapter() {
    
    override fun onAnimationStart(animation: Animator) {
        view.interaction?.onInfoRailType5AnimationStarted(view.data)
    }

    override fun onAnimationEnd(animation: Animator) {
        // The flag is set before the callback, so the listener already sees it.
        view.data?.isAlreadyAnimated = true
        view.interaction?.onInfoRailType5AnimationFinished(view.data)
    }
}
