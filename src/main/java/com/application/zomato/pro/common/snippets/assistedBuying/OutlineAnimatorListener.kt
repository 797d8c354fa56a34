/*
 * Gives the pill the holder's shared round outline provider when the animation starts. The
 * provider turns on clipping for the pill.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator

class OutlineAnimatorListener(val holder: AssistedBuyingViewHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        holder.pillView.outlineProvider = holder.outlineProvider
    }

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
