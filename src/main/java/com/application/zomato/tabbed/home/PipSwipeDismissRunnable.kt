/*
 * Plays a swipe-to-dismiss animation on the PiP container. It marks the activity as closing,
 * optionally records that the video was dismissed, and then moves the container along the swipe
 * axis while fading its alpha from 1 to 0. SwipeAnimationListener receives the position values,
 * FadeAnimationListener receives the fade updates, and PipDismissAnimListener receives the fade's
 * lifecycle events along with the dismiss status and the container.
 */
package com.application.zomato.tabbed.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity.PIPDismissStatus
import com.application.zomato.tabbed.home.HomeActivity.SwipeDirection
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.utils.getScreenHeightPx
import com.zomato.ui.atomiclib.utils.getScreenWidthPx

class PipSwipeDismissRunnable(
    val activity: HomeActivity,
    val shouldRememberDismiss: Boolean,
    val swipeDirection: SwipeDirection,
    val containerView: View,
    val dismissStatus: PIPDismissStatus
) : Runnable {
    override fun run() {
        // This is set before the animations start, so PipAutoCollapseRunnable's check skips
        // collapsing during the dismiss.
        activity.isActivityClosing = true

        // The flag is written only when remembering is requested, no dismissal is stored yet and a
        // touch was tracked. Otherwise the preferences stay unchanged.
        if (shouldRememberDismiss) {
            if (SharedPrefs.getBoolean(activity.videoDismissedKey(), false)) {
                // already dismissed.
            } else if (activity.isTouchTracked) {
                SharedPrefs.putBoolean(activity.videoDismissedKey(), true)
            }
        }

        val ddLeftRightSideAnchor =
            listOf(SwipeDirection.LEFT, SwipeDirection.RIGHT).contains(swipeDirection)
        // Uses the measured size along the swipe axis, then a positive layout-param size, then 0.
        // For example, an unmeasured view with MATCH_PARENT (-1) gives 0.
        val sizeFront =
            if (ddLeftRightSideAnchor) containerView.width.takeIf { it > 0 }
                ?: containerView.layoutParams.width.takeIf { it > 0 }
                ?: 0
            else containerView.height.takeIf { it > 0 }
                ?: containerView.layoutParams.height.takeIf { it > 0 }
                ?: 0
        val sizeRightLeftSwipe =
            if (swipeDirection == SwipeDirection.RIGHT) getScreenWidthPx(activity)
            else sizeFront
        // RIGHT targets the screen width and DOWN the screen height, while LEFT and UP use the
        // view's own size. For example, a view at x=40 swiped RIGHT on a 1080px screen animates
        // from 40 to 1080.
        val sizeBackFront =
            if (swipeDirection == SwipeDirection.DOWN) getScreenHeightPx(activity)
            else sizeRightLeftSwipe

        // Starts at the current x or y. LEFT and UP negate the target, so a 300px-wide view
        // swiped LEFT ends at -300.
        val containerAnim = ValueAnimator.ofInt(
            if (ddLeftRightSideAnchor) containerView.x.toInt() else containerView.y.toInt(),
            sizeBackFront * (if (listOf(
                    SwipeDirection.LEFT,
                    SwipeDirection.UP
                ).contains(swipeDirection)
            ) -1 else 1)
        )

        val containerFade = ObjectAnimator.ofFloat(
            containerView,
            "alpha",
            1f,
            0f
        )
        // The move and the fade share the same duration so they end together. The dismiss listener
        // hangs on the fade only.
        containerAnim.duration = 500
        containerFade.duration = 500
        containerAnim.addUpdateListener(
            SwipeAnimationListener(
                swipeDirection,
                activity
            )
        )
        containerFade.addUpdateListener(FadeAnimationListener(activity))
        containerFade.addListener(
            PipDismissAnimListener(
                shouldRememberDismiss,
                activity,
                dismissStatus,
                containerView
            )
        )
        containerAnim.start()
        containerFade.start()
    }
}
