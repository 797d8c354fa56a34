package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends the collapse of the type-4 card: once the height animation finishes, the card lays itself
 * out again at its final height.
 */
class HeightAnimatorListener(private val view: ZInputTextType4) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.requestLayout()
    }
}
