/*
 * Completes a zoom animation when it either ends or is cancelled. It snaps the zoomed view to the
 * final frame through ZoomLayout.applyZoomFrame. It then either makes the view visible again where
 * it is, or moves it back into its container. Finally it clears the ZoomLayout's zoom state and
 * removes every listener from the animator.
 */
package com.daldelia.quickdelivery.common.custom

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class ZoomAnimatorListener(
    val zoomableView: View,
    val zoomLayout: ZoomLayout,
    val startScale: Float,
    val endScale: Float,
    val startLeft: Int,
    val startTop: Int,
    val endLeft: Int,
    val endTop: Int,
    val animator: ValueAnimator,) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) { }

    override fun onAnimationEnd(animation: Animator) {
        finishZoomAnimation()
    }

    override fun onAnimationCancel(animation: Animator) {
        finishZoomAnimation()
    }

    override fun onAnimationRepeat(animation: Animator) { }

    fun finishZoomAnimation() {
        // Interpolation 1.0 puts scale and margins exactly at their end values. This step is
        // skipped once zoomableView has been detached.
        if (zoomableView.parent != null) {
            zoomLayout.applyZoomFrame(
                1.0f,
                startScale,
                endScale,
                startLeft,
                startTop,
                endLeft,
                endTop)
        }
        if (zoomLayout.zoomedView != null) {
            if (zoomLayout.zoomedView?.parent != null) {
                zoomLayout.zoomedView?.visibility = View.VISIBLE
                // In hide mode the view is not moved: closeView is shown and then hidden again
                // after restoreDelay milliseconds.
                if (zoomLayout.hideInsteadOfRemove) {
                    zoomLayout.closeView?.visibility = View.VISIBLE
                    zoomLayout.closeView?.postDelayed(
                        {
                            zoomLayout.closeView?.visibility = View.INVISIBLE
                        },
                        zoomLayout.restoreDelay)
                } else {
                    (zoomLayout.zoomedView?.parent as ViewGroup).removeView(zoomLayout.zoomedView)
                    // The view returns to containerView at insertIndex, or 0 when that is null,
                    // with originalLayoutParams. The closeView is removed from the container, and
                    // reset() dismisses the dialog and clears the view references.
                    zoomLayout.containerView?.addView(zoomLayout.zoomedView, zoomLayout.insertIndex ?: 0, zoomLayout.originalLayoutParams)
                    zoomLayout.containerView?.removeView(zoomLayout.closeView)
                    zoomLayout.reset()
                }
            } else {
                zoomLayout.reset()
            }
        } else {
            zoomLayout.reset()
        }
        zoomLayout.isZoomed = false
        // Reset listeners run only while zoomedView is still set at this point. That holds in the
        // hide branch, where reset() is not called.
        zoomLayout.notifyResetListeners()
        // Removing the listeners stops this listener and the update listener from acting again on
        // a later run of the same animator.
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
    }
}
