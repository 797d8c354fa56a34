package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

/**
 * Listener of one batched move animation of a [BaseItemAnimator] (the item slides from its old
 * place back to translation 0). It does what BaseItemAnimator.animateMove's own listener does:
 * start and finish dispatch, removal of the holder from moveAnimations and the finished check. A
 * cancel puts the moved axes back to 0. It serves both a platform [ViewPropertyAnimator] (the
 * batch runner marked the view transient before starting, which the end undoes) and a
 * [ViewPropertyAnimatorCompat].
 */
class MoveAnimatorListener private constructor(
    val itemAnimator: BaseItemAnimator,
    val holder: RecyclerView.ViewHolder,
    val deltaX: Int,
    val deltaY: Int,
    val view: View,
    private val animation: ViewPropertyAnimator?,
    private val compatAnimation: ViewPropertyAnimatorCompat?
) : BaseItemAnimator.AnimatorListener(), ViewPropertyAnimatorListener {

    constructor(
        itemAnimator: BaseItemAnimator,
        holder: RecyclerView.ViewHolder,
        deltaX: Int,
        view: View,
        deltaY: Int,
        animation: ViewPropertyAnimator
    ) : this(itemAnimator, holder, deltaX, deltaY, view, animation, null)

    constructor(
        itemAnimator: BaseItemAnimator,
        holder: RecyclerView.ViewHolder,
        deltaX: Int,
        deltaY: Int,
        animation: ViewPropertyAnimatorCompat
    ) : this(itemAnimator, holder, deltaX, deltaY, holder.itemView, null, animation)

    override fun onAnimationStart(animation: Animator) = started()

    override fun onAnimationCancel(animation: Animator) = cancelled()

    override fun onAnimationEnd(animation: Animator) {
        this.animation?.setListener(null)
        view.setHasTransientState(false)
        finished()
    }

    override fun onAnimationStart(view: View) = started()

    override fun onAnimationCancel(view: View) = cancelled()

    override fun onAnimationEnd(view: View) {
        compatAnimation?.setListener(null)
        finished()
    }

    private fun started() {
        itemAnimator.dispatchAnimationStarted(holder)
    }

    private fun cancelled() {
        if (deltaX != 0) view.translationX = 0f
        if (deltaY != 0) view.translationY = 0f
    }

    private fun finished() {
        itemAnimator.dispatchAnimationFinished(holder)
        itemAnimator.moveAnimations.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }
}
