package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

/**
 * Turns animated values into incremental drag steps. previousValue should start at the animator's
 * start value, or the first frame jumps.
 */
class SmoothScrollUpdateListener(
    private val previousValue: Ref.IntRef,
    private val viewPager: ViewPager2,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Int
        // This is the change since the last frame: values 100 then 140 give 40 px, which is
        // negated into the offset.
        val currentPxToDrag = (currentValue - previousValue.element).toFloat()
        val offset = -currentPxToDrag
        // Fake drag the pager by the offset while a fake drag is active
        val state = viewPager.n
        if (state.b.m_2) {
            state.f -= offset
            // Only whole pixels are scrolled. The fractional remainder carries into later frames,
            // so 10.6 scrolls 11 now and the 0.4 difference is corrected later.
            val offsetPx = Math.round(state.f - state.g)
            state.g += offsetPx
            val time = SystemClock.uptimeMillis()
            val isHorizontal = state.a.orientation == ViewPager2.ORIENTATION_HORIZONTAL
            val dx = if (isHorizontal) offsetPx else 0
            val dy = if (isHorizontal) 0 else offsetPx
            val x = if (isHorizontal) state.f else 0f
            val y = if (isHorizontal) 0f else state.f
            state.c.scrollBy(dx, dy)
            val ev = MotionEvent.obtain(state.h, time, MotionEvent.ACTION_MOVE, x, y, 0)
            state.d.addMovement(ev)
            ev.recycle()
        }
        // Updated even when no drag is active, so a later frame never replays the skipped
        // distance.
        previousValue.element = currentValue
    }
}
