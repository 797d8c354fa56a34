/*
 * Finishes a removal animation. It clears isAnimating, marks the bar's data as collapsed, and
 * tells the removal interaction it was dismissed. It then hides the stack container with GONE, so
 * the container takes no layout space.
 */
package com.zomato.ui.android.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class MultiCardRemovalAnimatorListener(val aeroBar: MultiCardAeroBarView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        aeroBar.isAnimating = false
        aeroBar.data?.isExpanded = false
        aeroBar.data?.multiCardAeroBarRemovalInteraction?.onDismissed()
        aeroBar.stackContainer?.visibility = View.GONE
    }
}
