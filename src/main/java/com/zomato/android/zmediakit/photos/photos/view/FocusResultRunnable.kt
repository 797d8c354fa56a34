/*
 * Runs after the focus-and-metering future completes and passes its result to the controller's
 * OverlayUpdater.
 */
package com.zomato.android.zmediakit.photos.photos.view

import androidx.camera.core.FocusMeteringResult
import com.zomato.crystal.data.ResourceHelper

class FocusResultRunnable(
    private val future: com.google.common.util.concurrent.ListenableFuture<FocusMeteringResult>,
    private val cameraView: CameraXController
) : Runnable {

    override fun run() {
        try {
            // get() does not block here because the listener fires only after completion. A failed
            // or cancelled focus throws here and is only logged, so the overlay keeps its current
            // look.
            val result = future.get()
            cameraView.overlayUpdater?.apply {
                focusSuccess = result?.isFocusSuccessful == true
                run()
            }
        } catch (ignored: Throwable) {
            ResourceHelper.logThrowable(ignored)
        }
    }
}
