/*
 * Wraps a CameraX lifecycle-bound controller for a camera screen. It binds the camera to a
 * lifecycle owner, shows the feed in the given preview, and saves photos and videos to files the
 * caller supplies. PhotoSaveCallback or VideoSaveCallback receive each capture result on one
 * background executor and post it to a live data as a code and Uri pair. The touch, focus and zoom
 * helpers in this package read its public fields, and FocusTouchListener and PreviewLayoutListener
 * need previewView to be non-null. release() clears the controller and the shutter handler once
 * the screen is done.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.Manifest
import android.content.pm.PackageManager
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recording
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.camera.view.video.AudioConfig
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner as s
import androidx.lifecycle.MutableLiveData as z
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraXController @JvmOverloads constructor(
    val context: Context,
    lifecycleOwner: s,
    val previewView: PreviewView?,
    val overlayView: ImageView? = null,
    val shutterView: ImageView? = null,
) {
    companion object {
        /**
         * ZoomScaleListener uses this as the zoom ratio when the controller or its zoom state has
         * no value.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Capture and recording callbacks are both handed this one thread, so they run one at a time
     * and never on the main thread.
     */
    var executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Nullable so that release() can drop it. The camera part of each capture, flash, focus and
     * zoom call is skipped once it is null.
     */
    var cameraController: LifecycleCameraController? = null
    /** The recording startRecording began; stopped through it. */
    var recording: Recording? = null
    /**
     * Created only when a shutterView exists. It times the 100 ms shutter flash in takePicture.
     */
    var handler: Handler? = null
    /**
     * FocusResultRunnable colours the focus overlay only while this is non-null, and release()
     * clears it.
     */
    var overlayUpdater: OverlayUpdater? = null
    init {
        cameraController = LifecycleCameraController(context).apply {
            // Bind the controller to the lifecycle owner
            bindToLifecycle(lifecycleOwner)
            previewView?.controller = this
            ProcessCameraProvider.getInstance(context).addListener({
            }, ContextCompat.getMainExecutor(context))
        }
        shutterView?.let {handler = Handler(Looper.getMainLooper())}
    }

    /**
     * Sets the overlay to green after a successful focus and to red otherwise, then hides it 500
     * ms later through a main-looper handler. run() changes views, so it must be called on the
     * main thread.
     */
    inner class OverlayUpdater : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        private val updateRunnable = Runnable { overlayView?.visibility = View.GONE }
        var focusSuccess = false
        override fun run() {
            if (focusSuccess) {
                overlayView?.setImageDrawable(ResourceHelper.getDrawable(R.drawable.camera_overlay_green))
            } else {
                overlayView?.setImageDrawable(ResourceHelper.getDrawable(R.drawable.camera_overlay_red))
            }
            handler.postDelayed(updateRunnable, 500)
        }
    }

    /**
     * Shows shutterView and hides the preview for 100 ms as a flash effect, then starts the
     * capture. PhotoSaveCallback reports the result later on the executor thread, posting (0, uri)
     * on success or (1, null) on failure.
     */
    fun takePicture(file: File, liveData: z<Pair<Int, Uri?>>) {
        val metadata = ImageCapture.Metadata()
        // Keeps the saved image unmirrored.
        metadata.isReversedHorizontal = false
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()
        shutterView?.let {
            val hidePreview: () -> Unit = { previewView?.visibility = View.INVISIBLE }
            it.visibility = View.VISIBLE
            previewView?.let {hidePreview()}
            handler?.postDelayed({
                shutterView.visibility = View.INVISIBLE
                previewView?.visibility = View.VISIBLE
            }, 100)
        }
        cameraController?.let {
            val mainExecutor = executor
            val onImageSavedCallback = PhotoSaveCallback(
                file,
                this,
                liveData
            )
            // The controller checks that the camera is ready and image capture is enabled.
            it.takePicture(outputOptions, mainExecutor, onImageSavedCallback)
        }
    }

    /**
     * Allows one recording at a time: a call made while the controller reports recording throws
     * before any output is set up. With no controller, isRecording counts as false and nothing is
     * started. VideoSaveCallback reports the outcome only when the recording finalizes.
     */
    fun startRecording(file: File, liveData: z<Pair<Int, Uri?>>) {
        val isRecording = cameraController?.isRecording ?: false
        if (isRecording) throw Exception("Already Recording!")
        val outputOptions = FileOutputOptions.Builder(file).build()
        cameraController?.let {
            val mainExecutor = executor
            val onVideoSavedCallback = VideoSaveCallback(file, this, liveData)
            // Sound is recorded when the app may use the microphone.
            val audioConfig = if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED) AudioConfig.create(true) else AudioConfig.AUDIO_DISABLED
            // The controller checks that the camera is ready and video capture is enabled.
            recording = it.startRecording(outputOptions, audioConfig, mainExecutor, onVideoSavedCallback)
        }
    }

    /**
     * After shutdown the executor takes no new tasks, but callbacks already queued still run.
     * Pending shutter restores are dropped, and capture calls made later skip the camera work
     * because cameraController is null.
     */
    fun release() {
        executor.shutdown()
        overlayUpdater = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
        cameraController = null
    }

    fun setFlashMode(flashMode: Int) {
        // With no controller the value is ignored without being checked.
        cameraController?.let {
            // Only 0, 1 and 2 are accepted; anything else throws.
            if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                throw IllegalArgumentException("Invalid flash mode: $flashMode")
            }
            it.imageCaptureFlashMode = flashMode
        }
    }
}
