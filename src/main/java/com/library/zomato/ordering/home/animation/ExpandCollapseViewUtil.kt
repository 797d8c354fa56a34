/*
 * Slides a view up by maxOffset pixels on downward scrolling and back on upward scrolling, once
 * either direction accumulates 50 pixels. animType records the last move started so it is not
 * repeated, and animating, set by ViewUtilAnimatorListener, blocks new moves mid-animation; a
 * maxOffset of zero disables everything.
 */
package com.library.zomato.ordering.home.animation

import android.animation.ObjectAnimator
import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import kotlin.math.abs

class ExpandCollapseViewUtil(val view: View) {

    var maxOffset = 0
    private var upScrollDistance = 0
    private var downScrollDistance = 0
    var animating = false
    private var animator: ObjectAnimator? = null
    var animType = AnimType.NONE

    enum class AnimType {
        RESTORE, HIDE, SHOW, NONE
    }

    private fun animateTranslation(from: Int, to: Int) {
        animator =
                ViewAnimations.translateY(view, 450L, null, *floatArrayOf(from.toFloat(), to.toFloat()))

        // Listeners are attached only when the returned animator has none, so it never carries two
        // sets.
        if (animator?.listeners?.size ?: 0 == 0) {
            animator?.addListener(ViewUtilAnimatorListener(this))
            animator?.addUpdateListener(ModeAnimatorUpdateListener(this, to))
        }
        animator?.start()
    }

    fun hide() {
        if (animType == AnimType.SHOW && !animating && maxOffset != 0) {
            animateTranslation(0, -maxOffset)
            animType = AnimType.HIDE
        }
    }

    fun onScroll(dy: Int, isIdle: Boolean) {
        if (maxOffset == 0) return

        // When scrolling stops, counters and any running animation are dropped and the view snaps
        // back to zero translation.
        if (isIdle) {
            upScrollDistance = 0
            downScrollDistance = 0
            animator?.cancel()
            if (animType != AnimType.NONE) {
                view.translationY = 0f
                animType = AnimType.NONE
            }
            return
        }

        if (dy < 0) {
            upScrollDistance += abs(dy)
            // Example: dy of -20, -20, -15 sums to 55, which passes 50 and starts the show
            // animation.
            if (upScrollDistance >= 50) {
                downScrollDistance = 0
                if (animType != AnimType.SHOW && !animating) {
                    animateTranslation(-maxOffset, 0)
                    animType = AnimType.SHOW
                }
            }
        } else if (dy > 0) {
            downScrollDistance += dy
            if (downScrollDistance >= 50) {
                upScrollDistance = 0
                if (animType != AnimType.HIDE && !animating) {
                    animateTranslation(0, -maxOffset)
                    animType = AnimType.HIDE
                }
            }
        }
    }

    companion object
}
