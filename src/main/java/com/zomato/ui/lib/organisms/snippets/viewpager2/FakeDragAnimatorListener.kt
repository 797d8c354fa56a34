package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

/**
 * Begins a fake drag when the animator starts and releases it when it ends. Cancel needs no work
 * because Animator still calls onAnimationEnd after cancel.
 */
class FakeDragAnimatorListener(
    private val pager: ViewPager2,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // Currently nothing here.
    }

    override fun onAnimationEnd(animation: Animator) {
        endFakeDrag(pager)
    }

    override fun onAnimationCancel(animation: Animator) {
        // Currently nothing here.
    }

    override fun onAnimationStart(animation: Animator) {
        beginFakeDrag(pager)
    }

    private fun beginFakeDrag(pager: ViewPager2) {
        // start fake dragging unless the user is dragging (ViewPager2 refuses a fake drag then);
        // the pager stops any running scroll and anchors its velocity tracker at the start
        pager.beginFakeDrag()
    }

    private fun endFakeDrag(pager: ViewPager2) {
        // end fake dragging: the pager settles on the nearest page unless the release flings
        if (pager.isFakeDragging) {
            pager.endFakeDrag()
        }
    }
}
