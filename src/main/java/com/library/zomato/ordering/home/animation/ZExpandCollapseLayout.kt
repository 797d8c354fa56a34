/*
 * LinearLayout that slides up by up to its own height as content scrolls and back down the other
 * way. onScrollDelta either drags it at half the scroll rate or, past distance thresholds, starts
 * 450 ms animations whose listeners update translationOffset, animating and animType; restore and
 * resetTranslation return it to zero, and isFlingToClose judges upward flings.
 */
package com.library.zomato.ordering.home.animation

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

class ZExpandCollapseLayout @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    private var height: Int = 0
    var translationOffset: Int = 0
    private var scrollDelta: Int = 0
    /**
     * null means no direction latched; once true it stays true until a clamp, animation or reset
     * sets it back to null.
     */
    private var scrollDirection: Boolean? = null
    var animating = false
    private var animator: ObjectAnimator? = null
    private var lastScrollTime: Long = 0
    /**
     * Sum of upward (negative) deltas since the last reversal, so it is zero or below.
     */
    private var upScrollDistance: Int = 0
    private var flingScrollInterval: Long = 100

    var animType = AnimType.NONE

    enum class AnimType {
        RESTORE, HIDE, SHOW, NONE
    }

    private fun animateTranslation(translationOffsetTo: Int, duration: Long, property: Int, interpolator: androidx.interpolator.view.animation.FastOutSlowInInterpolator?) {
        animator =
                ViewAnimations.translateY(this, duration, interpolator, *floatArrayOf(translationOffsetTo.toFloat(), property.toFloat()))

        if (animator?.listeners?.size ?: 0 == 0) {
            animator?.addListener(LayoutAnimatorListener(this))
            animator?.addUpdateListener(LayoutTranslationUpdateListener(this, property))
        }
        animator?.start()
    }

    fun restore() {
        // A running hide or show is cancelled first so the restore can start; a restore already in
        // progress is left alone.
        if (animType != AnimType.RESTORE) {
            animator?.cancel()
            animating = false
        }
        if (Math.abs(translationOffset) != 0 && !animating) {
            animType = AnimType.RESTORE
            animateTranslation(-height, 150L, 0, androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            scrollDirection = null
            scrollDelta = 0
        }
    }

    fun onScrollDelta(delta: Int, isIntentScrollDirectionDown: Boolean) {
        // A sign flip against the accumulated delta starts a fresh gesture: counters reset and the
        // reversal time is recorded.
        if (delta > 0 && scrollDelta < 0 || delta < 0 && scrollDelta > 0) {
            scrollDelta = 0
            upScrollDistance = 0
            lastScrollTime = System.currentTimeMillis()
            animator?.cancel()
        }

        if (scrollDirection != true) scrollDirection = isIntentScrollDirectionDown

        if (delta < 0) upScrollDistance += delta
        scrollDelta += delta
        height = getHeight()

        if (scrollDirection == true && !animating) {
            // Example: delta 40 moves the offset from 0 to -20; with height 100 it never goes
            // below -100.
            translationOffset = translationOffset - delta / 2
            if (translationOffset > ZERO_OFFSET) {
                translationOffset = 0
                scrollDirection = null
            } else if (translationOffset < -height) {
                translationOffset = -height
                scrollDirection = null
            }
            translationY = translationOffset.toFloat()
        } else {
            //open top
            if (scrollDelta < -height && translationOffset != ZERO_OFFSET && !animating) {
                // With height 100, scrolling back more than 100 pixels shows the layout, while
                // hiding needs 200 or more.
                animType = AnimType.SHOW
                animateTranslation(-height, 450L, ZERO_OFFSET, null)
                scrollDelta = 0
                scrollDirection = null
            } //close top
            else if (scrollDelta >= height * 2 && translationOffset != -height && !animating) {
                animType = AnimType.HIDE
                animateTranslation(ZERO_OFFSET, 450L, -height, null)
                scrollDelta = 0
                scrollDirection = null
            }
        }
    }

    fun isFlingToClose(scrollState: Int): Boolean {
        // Only upward scrolls count: true when this step exceeds half the height, or when, within
        // 100 ms of a reversal, the upward total plus this step reaches the height; e.g. height
        // 200 and scrollState -120 returns true.
        if (scrollState < 0) {
            val half = height / 2
            val timeDiff = System.currentTimeMillis() - lastScrollTime
            val upScrollOffset = upScrollDistance + scrollState
            return Math.abs(scrollState) > half || timeDiff < flingScrollInterval && Math.abs(
                            upScrollOffset
                    ) >= height
        }
        return false
    }

    fun resetTranslation() {
        // Snaps straight to zero without animating, only if the layout is shifted up.
        if (translationOffset < ZERO_OFFSET) {

            animator?.cancel()

            translationOffset = ZERO_OFFSET
            scrollDelta = 0
            scrollDirection = null
            animating = false
            this.translationY = 0f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Caches height so restore and isFlingToClose have it even before any onScrollDelta call.
        height = getHeight()
    }

    companion object {
        private const val ZERO_OFFSET = 0
    }
}
