/*
 * Readies the pill when the background fade starts. It shows the pill, resets the background alpha
 * to 0, clears isPillVisible, and lets only the pill take clicks.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.view.View

class BackgroundAnimatorListener(val holder: AssistedBuyingViewHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        holder.pillView.visibility = View.VISIBLE
        // Resetting here makes every run fade in from fully transparent.
        holder.itemView.background.alpha = 0
        holder.isPillVisible = false
        holder.pillView.isClickable = true
        holder.pillContainer.isClickable = false
    }

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
