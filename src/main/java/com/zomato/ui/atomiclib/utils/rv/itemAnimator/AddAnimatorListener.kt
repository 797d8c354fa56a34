package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Listener of one batched add animation of [AtomicItemAnimator] (items grow in from nothing). Does
 * what AtomicItemAnimator.animateAdd's own listener does, and also ends the transient state the
 * batch runner set on the view before starting.
 */
class AddAnimatorListener(
    val itemAnimator: AtomicItemAnimator,
    val holder: RecyclerView.ViewHolder,
    val view: View,
    val animation: ViewPropertyAnimator
) : BaseItemAnimator.AnimatorListener() {

    override fun onAnimationStart(animation: Animator) {
        itemAnimator.dispatchAnimationStarted(holder)
    }

    override fun onAnimationCancel(animation: Animator) {
        itemAnimator.resetViewState(view)
    }

    override fun onAnimationEnd(animation: Animator) {
        this.animation.setListener(null)
        view.setHasTransientState(false)
        itemAnimator.dispatchAnimationFinished(holder)
        itemAnimator.addAnimations.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}
