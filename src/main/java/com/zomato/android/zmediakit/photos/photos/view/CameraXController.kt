package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.camera.core.ImageCapture
import androidx.camera.core.w1
import androidx.camera.view.PreviewView
import androidx.camera.view.i
import androidx.lifecycle.LifecycleOwner as s
import androidx.lifecycle.MutableLiveData as z
import com.application.zomato.R
import com.library.zomato.ordering.utils.MiscUtils
import com.zomato.crystal.data.ResourceHelper
import unnamed.CartButtonStyleables
import java.io.File
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Wraps a camera controller bound to lifecycleOwner. overlayView and shutterView are optional:
 * without shutterView there is no shutter flash and no handler.
 */
class CameraXController @JvmOverloads constructor(
    val context: Context,
    lifecycleOwner: s,
    val previewView: PreviewView?,
    val overlayView: ImageView? = null,
    val shutterView: ImageView? = null,
) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Capture, recording and focus-result callbacks are all handed this one thread, so they run
     * one at a time and never on the main thread.
     */
    var executor: ExecutorService = Executors.newSingleThreadExecutor()
    var cameraController: i? = null
    /**
     * Created only when shutterView is given; takePicture posts the preview restore on it.
     */
    var handler: Handler? = null
    var overlayUpdater: OverlayUpdater? = null
    init {
        cameraController = i(context).apply {
            // Bind the controller to the lifecycle owner
            CartButtonStyleables.checkMainThread()
            v = lifecycleOwner
            e(null)
            previewView?.controller = this
            androidx.camera.lifecycle.c.b(context).y({
            }, androidx.core.content.a.d(context))
        }
        shutterView?.let {handler = Handler(Looper.getMainLooper())}
    }

    /**
     * Turns the focus overlay green on success or red otherwise, then hides it 500 ms later. It
     * uses its own main-looper handler, so release() clearing the outer handler does not cancel a
     * pending hide.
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
     * Saves a still to file and reports the result through liveData. With shutterView set, the
     * shutter shows over a hidden preview for 100 ms first.
     */
    fun takePicture(file: File, liveData: z<Pair<Int, Uri?>>) {
        val metadata = ImageCapture.k()
        metadata.a = false
        metadata.b = true
        val optionsBuilder = ImageCapture.n.a(file)
        val outputOptions = ImageCapture.n(
            optionsBuilder.a,
            optionsBuilder.b,
            optionsBuilder.c,
            optionsBuilder.d,
            optionsBuilder.e,
            metadata
        )
        shutterView?.let {
            val hidePreview: () -> Unit = { previewView?.visibility = View.INVISIBLE }
            it.visibility = View.VISIBLE
            previewView?.let {hidePreview()}
            // Runs on the main looper 100 ms later; release() removes it if it is still pending.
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
            CartButtonStyleables.checkMainThread()
            MiscUtils.checkState("Camera not initialized.", it.i != null)
            CartButtonStyleables.checkMainThread()
            // Bit 1 of b_3 gates image capture here; startRecording checks bit 4 for video.
            MiscUtils.checkState("ImageCapture disabled.", (it.b_3 and 1) != 0)
            // Derive the mirroring flag from the lens facing if it was not set yet
            if (it.a_5.c() != null) {
                val outputMetadata = outputOptions.f
                if (!outputMetadata.b) {
                    outputMetadata.a = it.a_5.c() == 0
                    outputMetadata.b = true
                }
            }
            it.d_3.C(outputOptions, mainExecutor, onImageSavedCallback)
        }
    }

    fun startRecording(file: File, liveData: z<Pair<Int, Uri?>>) {
        val isRecording = cameraController?.let {
            CartButtonStyleables.checkMainThread()
            it.g.get()
        } ?: false
        if (isRecording) throw Exception("Already Recording!")
        val metadata = androidx.camera.view.video.f.a ?: throw NullPointerException("Null metadata")
        val outputOptions = androidx.camera.view.video.b(file, metadata)
        cameraController?.let {
            val mainExecutor = executor
            val onVideoSavedCallback = VideoSaveCallback(file, this, liveData)
            CartButtonStyleables.checkMainThread()
            MiscUtils.checkState("Camera not initialized.", it.i != null)
            CartButtonStyleables.checkMainThread()
            MiscUtils.checkState("VideoCapture disabled.", (it.b_3 and 4) != 0)
            val videoCapture = it.f_3
            val outputFile = outputOptions.b
            val fileOptionsBuilder = if (outputFile != null) {
                w1.e.a(Objects.requireNonNull(outputFile))
            } else {
                MiscUtils.checkState(null, false)
                w1.e.a(null, null, null)
            }
            val videoMetadata = w1.c()
            videoMetadata.a = outputOptions.g.a()
            fileOptionsBuilder.f = videoMetadata
            videoCapture.A(
                w1.e(
                    fileOptionsBuilder.a,
                    fileOptionsBuilder.b,
                    fileOptionsBuilder.c,
                    fileOptionsBuilder.d,
                    fileOptionsBuilder.e,
                    fileOptionsBuilder.f
                ),
                mainExecutor,
                androidx.camera.view.b(it, onVideoSavedCallback)
            )
            // Set only after the recording call returns without throwing, so a failed start leaves
            // the flag unchanged.
            it.g.set(true)
        }
    }

    /**
     * After this call, takePicture, startRecording and setFlashMode do nothing. The shut-down
     * executor cannot be reused, so the instance cannot be restarted.
     */
    fun release() {
        executor.shutdown()
        overlayUpdater = null
        // Cancels a shutter restore still pending from takePicture.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        cameraController = null
    }

    fun setFlashMode(flashMode: Int) {
        cameraController?.let {
            CartButtonStyleables.checkMainThread()
            val imageCapture = it.d_3
            // Only 0, 1 and 2 are accepted; anything else throws before the lock is taken.
            if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                throw IllegalArgumentException("Invalid flash mode: $flashMode")
            }
            // The mode and the following D() call are applied together while holding
            // imageCapture.q.
            synchronized(imageCapture.q) {
                imageCapture.r = flashMode
                imageCapture.D()
            }
        }
    }
}
