/*
 * Installs tap-to-focus on the preview once the container has a real measured size.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver

class PreviewLayoutListener(
    private val container: View,
    private val cameraView: CameraXController,
    private val scaleDetector: ScaleGestureDetector
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (container.measuredWidth > 0 && container.measuredHeight > 0) {
            // The listener is removed first, so later layouts cannot add a second touch listener.
            // A pass with zero width or height leaves it registered for the next layout.
            container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            cameraView.previewView!!.setOnTouchListener(
                FocusTouchListener(scaleDetector, cameraView)
            )
        }
    }
}
