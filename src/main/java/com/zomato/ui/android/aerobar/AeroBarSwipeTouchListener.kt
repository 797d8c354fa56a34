/*
 * Lets a view be dragged horizontally and then snapped to an open offset, snapped back to 0 or
 * thrown off the edge. ACTION_DOWN records the start point and a fresh VelocityTracker.
 * ACTION_MOVE decides whether the gesture is a horizontal swipe and moves the view. ACTION_UP and
 * ACTION_CANCEL finish the gesture by distance or fling and then recycle the tracker. The
 * AeroBarSwipeInteraction supplies the allowed directions and distances and receives begin, move
 * and complete calls. Its onSwipeMove result becomes isOpen, which together with isSnapping
 * decides where the view settles.
 */
package com.zomato.ui.android.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration

open class AeroBarSwipeTouchListener(
    val view: View,
    val interaction: AeroBarSwipeInteraction
) : View.OnTouchListener {

    // Cached ViewConfiguration and system-wide constant values

    private var minFlingVelocity: Int
    private var maxFlingVelocity: Int

    // Fixed properties
    companion object {
        const val INVALID_POINTER = 0
    }

    private var initialTouchX = 0f
    private var initialTouchY = 0f
    private var velocityTracker: VelocityTracker
    /**
     * Set after each recycle so that ACTION_DOWN does not recycle the same tracker twice.
     */
    private var isTrackerRecycled = false

    private var isSwiping: Boolean = false
    /**
     * Holds what interaction.onSwipeMove last returned; animateToTarget settles at the open offset
     * when it is true and at 0 when it is false.
     */
    var isOpen: Boolean = false
    /**
     * Last drag offset applied to the view; animations start from it but never update it.
     */
    var translationX = 0f
    /**
     * True after snapping open, so that the next drag adds the open offset and continues from
     * where the view rests.
     */
    internal var isSnapping = false

    init {
        val vc = ViewConfiguration.get(view.context)
        // The platform minimum fling velocity is scaled up 16 times, so ACTION_UP treats only fast
        // throws as flings.
        minFlingVelocity = vc.scaledMinimumFlingVelocity * 16
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
        velocityTracker = VelocityTracker.obtain()
    }

    /**
     * Both directions allowed uses the sign of translationX: with a swipe distance of 120 and
     * translationX -30 the result is -120. A single allowed direction fixes the sign, and none
     * gives 0.
     */
    private fun computeTargetOffset(): Float = when {
        interaction.canSwipeRight() && interaction.canSwipeLeft() ->
            if (translationX > 0) interaction.getSwipeDistance() else -interaction.getSwipeDistance()
        interaction.canSwipeLeft() -> -interaction.getSwipeDistance()
        interaction.canSwipeRight() -> interaction.getSwipeDistance()
        else -> 0f
    }

    private fun animateToTarget() {
        val target: Float
        if (isOpen) {
            isSnapping = true
            target = computeTargetOffset()
        } else {
            isSnapping = false
            target = 0f
        }

        // Animates over 100 ms from the last drag offset, writing only view.translationX.
        val animation = ValueAnimator.ofFloat(translationX, target)
        animation.addUpdateListener { animator ->
            view.translationX = animator.animatedValue as Float
        }
        animation.duration = 100
        animation.start()
    }

    override fun onTouch(v: View?, motionEvent: MotionEvent?): Boolean {
        // With swiping disabled every event returns false and the view handles touches as usual.
        val isSwipeEnabled = interaction.isSwipeEnabled()
        return if(isSwipeEnabled)
        {
            if (motionEvent == null) {
                return false
            }
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    initialTouchX = motionEvent.rawX
                    initialTouchY = motionEvent.rawY
                    // The previous tracker is recycled here only if ACTION_UP or ACTION_CANCEL has
                    // not already done so.
                    if (!isTrackerRecycled) velocityTracker.recycle()
                    velocityTracker = VelocityTracker.obtain()
                    isTrackerRecycled = false
                    velocityTracker.addMovement(motionEvent)
                    isSwiping = false
                    // Returning false on down leaves the view's own touch handling, such as
                    // clicks, in place.
                    false
                }


                MotionEvent.ACTION_UP -> {
                    var isSwipeComplete = false
                    var isLeft = false
                    var isRight = false
                    velocityTracker.addMovement(motionEvent)
                    // Velocities are computed in pixels per 100 ms.
                    velocityTracker.computeCurrentVelocity(100)

                    val deltaX = motionEvent.rawX - initialTouchX
                    val velocityX = velocityTracker.xVelocity
                    val absVelocityX = Math.abs(velocityX)
                    val absVelocityY = Math.abs(velocityTracker.yVelocity)

                    when {
                        // A drag completes once its distance exceeds getItemCount() / 2 in integer
                        // division; for example, 5 gives 2, so a 3 px drag completes.
                        Math.abs(deltaX) > interaction.getItemCount() / 2 && isSwiping -> {
                            isRight = deltaX > 0
                            isLeft = !isRight
                            isSwipeComplete = true
                        }

                        // When the distance rule fails, a fling within the velocity range and more
                        // horizontal than vertical is checked, but only once the move handler has
                        // flagged a swipe.
                        minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity &&
                                absVelocityY < absVelocityX && isSwiping -> {
                            // A fling completes the swipe only when it goes the same way as the drag
                            isSwipeComplete = (velocityX < 0) == (deltaX < 0)
                            isRight = velocityTracker.xVelocity > 0
                            isLeft = !isRight
                        }
                    }

                    when {
                        // A completed swipe moves the view off by getItemCount() pixels in its
                        // direction over 50 ms and calls onSwipeComplete when that animation ends.
                        // A direction that isn't allowed starts no animation here.
                        isSwipeComplete -> {
                            when {
                                interaction.canSwipeLeft() && isLeft -> {
                                    view.animate()
                                        .translationX(-interaction.getItemCount().toFloat())
                                        .setDuration(50)
                                        .setListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                interaction.onSwipeComplete(null)
                                            }
                                        })
                                }

                                interaction.canSwipeRight() && isRight -> {
                                    view.animate()
                                        .translationX(interaction.getItemCount().toFloat())
                                        .setDuration(50)
                                        .setListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                interaction.onSwipeComplete(null)
                                            }
                                        })
                                }
                            }
                        }

                        // An unfinished swipe settles at the open offset or back at 0 through
                        // animateToTarget.
                        isSwiping -> {
                            animateToTarget()
                        }
                    }
                    velocityTracker.recycle()
                    isTrackerRecycled = true
                    initialTouchX = 0f
                    initialTouchY = 0f

                    // Returning true after a swipe consumes the up event, so the view's own click
                    // handling does not run for it.
                    isSwiping
                }

                MotionEvent.ACTION_CANCEL -> {
                    // Runs before translationX is reset, so the settle animation starts from the
                    // last drag offset.
                    animateToTarget()

                    velocityTracker.recycle()
                    isTrackerRecycled = true
                    translationX = 0f
                    initialTouchX = 0f
                    initialTouchY = 0f
                    isSwiping = false
                    false
                }

                MotionEvent.ACTION_MOVE -> {

                    velocityTracker.addMovement(motionEvent)
                    var deltaX = motionEvent.rawX - initialTouchX
                    val deltaY = motionEvent.rawY - initialTouchY


                    // Vertical travel must be under half the horizontal: dx 40 with dy 15
                    // qualifies (15 < 20), while dy 25 does not. Once set, isSwiping stays true
                    // until the next down or cancel. The parent is told not to intercept so that
                    // it cannot take over the drag.
                    if (Math.abs(deltaX) > 0 && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                        isSwiping = true
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    if (isSwiping) {

                        // Called on every move event while swiping, not only the first.
                        interaction.onSwipeBegin(null)
                        if (deltaX < 0f) {
                            if (interaction.canSwipeLeft()) {
                                deltaX -= 0f

                                var offset = 0f
                                // When snapped open, the open offset is added so the drag
                                // continues from the resting position; open at -120 plus a -20
                                // drag gives -140.
                                if (isSnapping) {
                                    offset = computeTargetOffset()
                                }
                                deltaX += offset
                                translationX = deltaX
                                view.translationX = deltaX
                                isOpen = interaction.onSwipeMove(translationX)
                            } else if (isSnapping) {
                                isOpen = false
                                animateToTarget()
                            }
                        } else if (deltaX > 0f) {
                            if (interaction.canSwipeRight()) {
                                deltaX -= 0f

                                var offset = 0f
                                if (isSnapping) {
                                    offset = computeTargetOffset()
                                }
                                deltaX += offset
                                translationX = deltaX
                                view.translationX = deltaX

                                isOpen = interaction.onSwipeMove(translationX)
                            } else if (isSnapping) {
                                isOpen = false
                                animateToTarget()
                            }
                        }
                    } else {
                        // The event is not consumed until the gesture is horizontal.
                        return false
                    }
                    true
                }

                else -> false
            }
        }
        else
        {
            false
        }
    }
}
