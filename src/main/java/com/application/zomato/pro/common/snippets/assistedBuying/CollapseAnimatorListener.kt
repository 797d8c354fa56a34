/*
 * Collapses to the pill alone. At the start it shows the shadow background. At the end it removes
 * the container from layout, sets isPillVisible, and moves clickability from the container to the
 * pill.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.view.View

class CollapseAnimatorListener(val holder: AssistedBuyingViewHolder) : Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator) {
        holder.isPillVisible = false
        holder.pillViewBackground.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // GONE, not INVISIBLE, so the container no longer takes up layout space.
        holder.pillContainer.visibility = View.GONE
        holder.isPillVisible = true
        holder.pillView.isClickable = true
        holder.pillContainer.isClickable = false
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
