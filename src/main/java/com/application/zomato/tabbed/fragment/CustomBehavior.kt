/*
 * Hides and shows a location container in the parent layout as the user scrolls vertically.
 * onNestedPreScroll sums scroll deltas per direction, finds the container and records its size
 * once, then posts animateScrollOffset to a handler. That method starts a hide animation after
 * enough downward scroll, or calls animateToShown after enough upward scroll. currentState gates
 * both, so no new animation starts while one runs.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import android.widget.LinearLayout

class CustomBehavior : AppBarLayout.ScrollingViewBehavior {
    /**
     * Running total of scroll in the current direction: positive is downward and negative is
     * upward, and it resets to 0 when the direction flips.
     */
    private var totalDy = 0
    var locationContainer: View? = null
    private var initialRect: Rect? = null
    var initialHeight = 0
    private val interpolator = FastOutSlowInInterpolator()
    /**
     * Stays ANIMATING for the whole run of animateToShown, so animateScrollOffset starts nothing
     * new meanwhile.
     */
    var currentState = CURRENT_STATE.SHOWN
    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * behavior.
     */
    private val handler = Handler()
    private val animDuration = 400L
    private val minScrollDelta = 1

    enum class CURRENT_STATE {
        ANIMATING,
        SHOWN,
        HIDDEN
    }
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int
    ): Boolean {
        // Accepts only nested scrolls with a vertical component; horizontal-only scrolls never
        // reach onNestedPreScroll.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (Math.abs(dy) < minScrollDelta) {
            return
        }
        // Example: if totalDy has reached 300 from downward scrolls, one upward dy of -5 resets it
        // to 0 and then makes it -5.
        if ((dy > 0 && totalDy < 0) || (dy < 0 && totalDy > 0)) {
            totalDy = 0
        }
        totalDy += dy
        if (locationContainer == null) {
            locationContainer = (coordinatorLayout.parent as? LinearLayout)?.findViewById(R.id.location_container_root)
        }
        locationContainer?.let {
            // Captured only once, from the container's first seen bounds, so later size changes
            // leave the thresholds unchanged.
            if (initialRect == null) {
                initialRect = Rect(it.left, it.top, it.right, it.bottom)
                initialHeight = it.bottom - it.top
            }
            // The threshold check and any animation run later on the handler, not inside this
            // callback.
            handler.post {
                animateScrollOffset(this@CustomBehavior, consumed, it)
            }
        }
    }

    override fun onRequestChildRectangleOnScreen(
        parent: CoordinatorLayout,
        child: View,
        rectangle: Rect,
        immediate: Boolean
    ) = true

    /**
     * Animates from initialHeight down to 0 and sets the state to SHOWN at the end; it does
     * nothing until onNestedPreScroll has recorded initialRect.
     */
    fun animateToShown(locationContainer: View) {
        initialRect?.let {
            val animatorHide = ValueAnimator.ofInt(initialHeight, 0)
            animatorHide.interpolator = interpolator
            animatorHide.addUpdateListener(OffsetAnimatorListener(locationContainer, this))
            animatorHide.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    currentState = CURRENT_STATE.ANIMATING
                }
                override fun onAnimationEnd(animation: Animator) {
                    currentState = CURRENT_STATE.SHOWN
                }
            })
            animatorHide.duration = animDuration
            animatorHide.start()
        }
    }

    companion object {
        // Hides the location container after scrolling down past twice its height, shows it again after scrolling up past its height
        fun animateScrollOffset(
            behavior: CustomBehavior,
            consumed: IntArray,
            locationContainer: View
        ) {
            // With initialHeight 120, hiding starts once totalDy passes 240 while SHOWN; showing
            // starts once totalDy drops below -120 while HIDDEN.
            if (behavior.totalDy > behavior.initialHeight * 2 &&
                behavior.currentState == CURRENT_STATE.SHOWN) {
                consumed[1] = behavior.initialHeight
                behavior.initialRect?.let {
                    val animatorHide = ValueAnimator.ofInt(0, behavior.initialHeight)
                    animatorHide.interpolator = behavior.interpolator
                    animatorHide.addUpdateListener(OffsetAnimatorListener(locationContainer, behavior))
                    animatorHide.addListener(BehaviorStateAnimatorListener(behavior))
                    animatorHide.duration = behavior.animDuration
                    animatorHide.start()
                }
            } else if (behavior.totalDy < -behavior.initialHeight &&
                behavior.currentState == CURRENT_STATE.HIDDEN) {
                consumed[1] = behavior.initialHeight
                behavior.animateToShown(locationContainer)
            }
        }
    }
}
