/*
 * Hides the snippet view's title shine overlay whenever the shine animation it listens to is
 * cancelled or ends, so the overlay shows only while it animates.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class TitleShineAnimatorListener(val view: V3ImageTextSnippetType6View) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.titleShine.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.titleShine.visibility = View.GONE
    }
}
