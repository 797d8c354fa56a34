/*
 * Animator listener that acts only when an animation ends. It then starts a 300 ms animation from
 * 0 to 1 that drives an AssistedBuyingViewAnimatorListener for the holder, and it invalidates the
 * holder's item decorations.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.animation.Animator
import android.animation.ValueAnimator
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingViewAnimatorListener

class OverlayAnimatorListener(val holder: HorizontalListOverlayViewHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // A new animator is created on every end and is not kept.
        with(ValueAnimator.ofFloat(0f, 1f)) {
            duration = 300
            addUpdateListener(
                AssistedBuyingViewAnimatorListener(
                    holder,
                    5
                )
            )
            start()
        }
        // This runs right after the new animation starts, not when it finishes.
        holder.recyclerView.invalidateItemDecorations()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
