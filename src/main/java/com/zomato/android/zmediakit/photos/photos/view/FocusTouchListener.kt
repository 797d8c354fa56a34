/*
 * Turns single taps on the preview into tap-to-focus and leaves pinches to the scale detector.
 * When a finger lifts outside a pinch, the overlay moves to the touch point, an autofocus-only
 * metering action starts, and its future goes to FocusResultRunnable.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import java.util.concurrent.Executor
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper

class FocusTouchListener(
    private val scaleDetector: ScaleGestureDetector,
    private val cameraView: CameraXController
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Each event goes to the detector first, so its pinch state stays current even for events
        // this method then ignores.
        scaleDetector.onTouchEvent(event)
        return when (event.action) {
            // Claiming DOWN is what makes the view deliver the later UP of the same gesture.
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP -> {
                if (!scaleDetector.isInProgress) {
                    // Maps view pixels onto the camera surface, so previewView must be non-null
                    // and laid out. For example, in a 1080x1920 preview a tap at (540, 960) maps
                    // to the surface centre.
                    val pointFactory = SurfaceOrientedMeteringPointFactory(
                        cameraView.previewView!!.width.toFloat(),
                        cameraView.previewView!!.height.toFloat()
                    )
                    // 0.15f is the size of the metering area as a fraction of the surface.
                    val centerPoint = pointFactory.createPoint(event.x, event.y, 0.15f)
                    try {
                        // Show the focus overlay at the touch point
                        val x = event.x
                        val y = event.y
                        cameraView.overlayView?.let { overlay ->
                            val offset = 100f
                            // Puts the overlay's top-left corner 100 px up and to the left of the
                            // touch, so a tap at (300, 500) places it at (200, 400).
                            overlay.x = x - offset
                            overlay.y = y - offset
                            overlay.setImageDrawable(ResourceHelper.getDrawable(R.drawable.camera_overlay))
                            overlay.visibility = View.VISIBLE
                            overlay.bringToFront()
                        }
                        val control = cameraView.cameraController?.let {
                            it.cameraControl
                        }
                        // disableAutoCancel keeps the focus lock until the next action, instead of
                        // letting CameraX cancel it after its default timeout.
                        val future = control?.startFocusAndMetering(
                            FocusMeteringAction.Builder(centerPoint, FocusMeteringAction.FLAG_AF)
                                .disableAutoCancel()
                                .build()
                        )
                        // The result is handled on the main thread, as it updates the overlay view.
                        future?.addListener(
                            FocusResultRunnable(future, cameraView),
                            Executor { view.post(it) }
                        )
                    } catch (e: CameraInfoUnavailableException) {
                        ResourceHelper.logThrowable(e)
                    } catch (ignored: Throwable) {
                        ResourceHelper.logThrowable(ignored)
                    }
                    // The tap is consumed even when starting focus failed, because both catches
                    // only log.
                    true
                } else false
            }
            else -> scaleDetector.isInProgress
        }
    }
}
