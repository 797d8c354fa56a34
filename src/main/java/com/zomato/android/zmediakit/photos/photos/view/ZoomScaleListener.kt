/*
 * Applies pinch gestures to the camera zoom by multiplying the current zoom ratio by each event's
 * scale factor.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.ScaleGestureDetector

class ZoomScaleListener(private val cameraView: CameraXController) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val currentZoomRatio = cameraView.cameraController?.let {
            it.zoomState.value?.zoomRatio
        } ?: CameraXController.DEFAULT_VALUE.toFloat()
        // For example, a ratio of 2.0 and a factor of 1.1 request 2.2.
        val delta = detector.scaleFactor
        cameraView.cameraController?.let {
            it.setZoomRatio(currentZoomRatio * delta)
        }
        // Returning true makes the detector measure the next factor from this event rather than
        // from the start of the pinch.
        return true
    }
}
