/*
 * Handles each frame of a zoom animation. The animated fraction sets the zoomed view's scale and
 * margins through ZoomLayout.applyZoomFrame, and fades the overlay from startAlpha towards 0.
 */
package com.daldelia.quickdelivery.common.custom

import android.animation.ValueAnimator
import android.view.View

class ZoomAnimatorUpdateListener(
    val zoomableView: View,
    val zoomLayout: ZoomLayout,
    val startScale: Float,
    val endScale: Float,
    val startLeft: Int,
    val startTop: Int,
    val endLeft: Int,
    val endTop: Int,
    val startAlpha: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val interpolation: Float = animation.animatedFraction
        // Frames are skipped while zoomableView is detached, but the overlay still fades.
        if (zoomableView.parent !=null) {
            zoomLayout.applyZoomFrame(
                interpolation,
                startScale,
                endScale,
                startLeft,
                startTop,
                endLeft,
                endTop)
        }
        if (zoomLayout.overlayView != null) {
            val endAlpha: Float = 0.0f
            // Example: startAlpha 0.8 at fraction 0.25 gives 0.6. The result is capped at
            // backgroundAlpha and floored at 0.
            zoomLayout.overlayView?.alpha = Math.max(
                Math.min(
                    zoomLayout.backgroundAlpha,
                    (endAlpha - startAlpha) * interpolation + startAlpha),
                endAlpha)
        }
    }
}
