/*
 * Reveals the container at the start. Its title and subtitle are shown only if the widget data has
 * them, and the container becomes clickable. isPillVisible is set when the animation ends.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.view.View

class TextVisibilityAnimatorListener(val holder: AssistedBuyingViewHolder) :
    Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator) {
        holder.pillContainer.visibility = View.VISIBLE
        // If the data or its widget is null, it is null here, so the title and subtitle are both
        // hidden.
        holder.assistedBuyingData?.floatingPillWidget.let {
            if (it?.title != null)
                holder.titleView.visibility = View.VISIBLE
            else
                holder.titleView.visibility = View.GONE
            if (it?.subtitle != null)
                holder.subtitleView.visibility = View.VISIBLE
            else
                holder.subtitleView.visibility = View.GONE
        }
        holder.pillContainer.isClickable = true
    }

    override fun onAnimationEnd(animation: Animator) {
        holder.isPillVisible = true
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
