/*
 * Fades the view group to transparent over 700 ms once the animation it listens to ends, then
 * hands the frame layout and the group to a UiActionRunnable as the end action.
 */
package com.zomato.gamification.trivia.lobby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.FrameLayout
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.UiActionRunnable

class FadeOutListener(
    private val group: ViewGroup,
    private val layout: FrameLayout
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        group.animate().alpha(0f).setDuration(700L).withEndAction(UiActionRunnable(layout, 11, group))
    }
}
