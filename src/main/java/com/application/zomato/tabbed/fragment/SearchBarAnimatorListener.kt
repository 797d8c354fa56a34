package com.application.zomato.tabbed.fragment

import android.graphics.Color

/**
 * Clears the background of [TabsFragment.searchEditTextContainer], notifies the fragment's callback
 * and marks the header as visible once the animation ends.
 */
internal class SearchBarAnimatorListener(private val fragment: TabsFragment) : android.animation.Animator.AnimatorListener {
    override fun onAnimationStart(animation: android.animation.Animator) {}
    /**
     * Android also calls onAnimationEnd after a cancel, so these three steps run however the
     * animation stops.
     */
    override fun onAnimationEnd(animation: android.animation.Animator) {
        fragment.searchEditTextContainer?.setBackgroundColor(Color.TRANSPARENT)
        fragment.homeCallbacks?.onBannerRetry()
        fragment.headerVisible = true
    }
    override fun onAnimationCancel(animation: android.animation.Animator) {}
    override fun onAnimationRepeat(animation: android.animation.Animator) {}
}
