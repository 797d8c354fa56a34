/*
 * Hides the offer snippet view when its animation ends and then runs the optional follow-up;
 * start, cancel and repeat do nothing.
 */
package com.zomato.crystal.view

import android.animation.Animator
import android.view.View
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView

class OfferSnippetAnimatorListener(
    private val offerView: CrystalOfferSnippetView,
    private val onEnd: Runnable?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * Animator also calls this after a cancel, so a cancelled animation still hides the view and
     * runs the callback.
     */
    override fun onAnimationEnd(animation: Animator) {
        offerView.visibility = View.GONE
        onEnd?.run()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
