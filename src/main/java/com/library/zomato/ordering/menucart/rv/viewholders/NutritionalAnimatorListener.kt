/*
 * Drives the tooltip animation view of an InfoToolTipViewHolder: the view is shown when the
 * animation starts and hidden when it ends or is cancelled.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.Animator
import android.view.View

class NutritionalAnimatorListener(
    val holder: InfoToolTipViewHolder
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        holder.animationView?.visibility = View.GONE
        holder.listener?.onTooltipShown()
    }

    /**
     * Cancel does the same as end, so onTooltipShown fires however the animation stops.
     */
    override fun onAnimationCancel(animation: Animator) {
        holder.animationView?.visibility = View.GONE
        holder.listener?.onTooltipShown()
    }

    override fun onAnimationStart(animation: Animator) {
        holder.animationView?.visibility = View.VISIBLE
        holder.animator?.startDelay = 0L
    }
}
