/*
 * Keeps the bound data's currentAnimationState in step with the top-right Lottie's animator: it is
 * set to 3 on start, 2 on end and 0 on cancel. Repeats change nothing, and nothing is written
 * while data is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.animation.Animator

class AnimationStateListener(private val snippetView: V3ImageTextSnippetType24View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        snippetView.data?.currentAnimationState = 3
    }

    override fun onAnimationEnd(animation: Animator) {
        snippetView.data?.currentAnimationState = 2
    }

    override fun onAnimationCancel(animation: Animator) {
        snippetView.data?.currentAnimationState = 0
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
