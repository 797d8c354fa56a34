/*
 * Turns each ValueAnimator frame into a ViewPager2 fake drag by the distance moved since the
 * previous frame; the shared IntRef carries the last value between frames.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class SmoothScrollUpdateListener(
    private val previousValue: Ref.IntRef,
    private val viewPager: ViewPager2,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Int
        // With a previous value of 100 and a current value of 160, the pager is dragged by -60.
        val currentPxToDrag = (currentValue - previousValue.element).toFloat()
        val offset = -currentPxToDrag
        // Fake drag the pager by the offset while a fake drag is active
        if (viewPager.isFakeDragging) {
            viewPager.fakeDragBy(offset)
        }
        previousValue.element = currentValue
    }
}
