package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.animation.Animator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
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
        // start fake dragging unless the user is dragging
        val state = pager.n
        if (state.b.f != 1) {
            state.g = 0
            state.f = 0f
            state.h = SystemClock.uptimeMillis()
            // The tracker is created once and cleared on later drags, so samples from an earlier
            // drag never affect this fling.
            if (state.d == null) {
                state.d = VelocityTracker.obtain()
                state.e = ViewConfiguration.get(state.a.context).scaledMaximumFlingVelocity
            } else {
                state.d.clear()
            }
            state.b.e = 4
            state.b.f(true)
            // Stop any scroll that is still running
            if (state.b.f != 0) state.c.x0()
            // A down event at 0,0 anchors the tracker. Move events added during the animation are
            // measured from here.
            val ev = MotionEvent.obtain(
                state.h,
                state.h,
                MotionEvent.ACTION_DOWN,
                0f,
                0f,
                0
            )
            state.d.addMovement(ev)
            ev.recycle()
        }
    }

    private fun endFakeDrag(pager: ViewPager2) {
        // end fake dragging
        val state = pager.n
        val helper = state.b
        val isFakeDragging = helper.m_2
        if (isFakeDragging) {
            if (helper.f != 1 || isFakeDragging) {
                helper.m_2 = false
                helper.g()
                val values = helper.g
                if (values.c == 0) {
                    // The drag ended exactly on a page
                    val targetItem = values.a
                    if (targetItem != helper.h) {
                        helper.c(targetItem)
                    }
                    helper.d(ViewPager2.SCROLL_STATE_IDLE)
                    helper.e()
                } else {
                    helper.d(ViewPager2.SCROLL_STATE_SETTLING)
                }
            }
            // Velocity is in pixels per second and capped at the maximum fling velocity read when
            // the tracker was created.
            state.d.computeCurrentVelocity(1000, state.e.toFloat())
            val xVelocity = state.d.xVelocity.toInt()
            val yVelocity = state.d.yVelocity.toInt()
            // Snap to the nearest page when the release does not fling
            if (!state.c.J(xVelocity, yVelocity)) {
                val vp2 = state.a
                vp2.k.f(vp2.g)?.let {
                    val distance = vp2.k.c(vp2.g, it)
                    // When both axes are zero, the page is already aligned and no scroll is
                    // needed.
                    if (distance[0] != 0 || distance[1] != 0) {
                        vp2.j.r0(distance[0], distance[1])
                    }
                }
            }
        }
    }
}
