package com.zomato.android.zmediakit.photos.photos.view

import android.view.ScaleGestureDetector
import androidx.camera.core.z1
import unnamed.CartButtonStyleables

/**
 * Multiplies the current zoom ratio by each pinch step's scale factor, so 2.0 × 1.1 requests 2.2.
 */
class ZoomScaleListener(private val cameraView: CameraXController) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val currentZoomRatio = cameraView.cameraController?.let {
            CartButtonStyleables.checkMainThread()
            (it.h?.a()?.d()?.value as z1?)?.c()
        } ?: CameraXController.DEFAULT_VALUE.toFloat()
        val delta = detector.scaleFactor
        cameraView.cameraController?.let {
            CartButtonStyleables.checkMainThread()
            it.h?.b()?.b(currentZoomRatio * delta)
        }
        return true
    }
}
