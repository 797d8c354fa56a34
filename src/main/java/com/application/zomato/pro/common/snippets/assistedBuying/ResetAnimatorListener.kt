/*
 * Restores the whole widget to its starting state when the animation starts. Pill and container
 * become visible and clickable again, children return to full opacity, and isPillVisible is set
 * once the animation ends.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.view.View

class ResetAnimatorListener(val holder: AssistedBuyingViewHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        holder.pillContainer.visibility = View.VISIBLE
        holder.pillView.visibility = View.VISIBLE
        // The snippet itself goes fully transparent while its children are opaque, so only this
        // animation can reveal it.
        holder.itemView.alpha = 0f
        holder.pillView.alpha = 1f
        holder.pillContainer.alpha = 1f
        holder.titleView.alpha = 1f
        holder.subtitleView.alpha = 1f
        holder.pillView.isClickable = true
        holder.pillContainer.isClickable = true
        holder.isPillVisible = false
    }

    override fun onAnimationEnd(animation: Animator) {
        holder.isPillVisible = true
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
