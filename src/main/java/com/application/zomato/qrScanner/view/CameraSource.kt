package com.application.zomato.qrScanner.view

import android.content.Context
import android.graphics.ImageFormat
import android.util.Range
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The QR screen's camera, written over CameraX (the camera wrapper the screen names has no served
 * library). The back camera feeds a preview and an analysis stream; every analysed frame goes to
 * the Google Vision detector, whose processor reports the barcodes.
 *
 * flashMode is "off" or "torch"; the screen toggles between the two.
 */
class CameraSource(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val detector: Detector<*>,
    // Camera settings a screen may ask for; 0 leaves the size or rate to CameraX.
    private val requestedPreviewWidth: Int = 0,
    private val requestedPreviewHeight: Int = 0,
    private val requestedFps: Float = 0f,
    // CameraX runs the preview and analysis with continuous-picture autofocus already, so that mode
    // ("continuous-picture") needs nothing more.
    private val focusMode: String = FOCUS_MODE_CONTINUOUS_PICTURE,
    requestedFlashMode: String = FLASH_MODE_OFF
) {

    var flashMode: String = requestedFlashMode
        private set

    /** Size of the analysed frames as the detector sees them (after rotation); 0 until the first frame. */
    @Volatile
    var frameWidth: Int = 0
        private set

    @Volatile
    var frameHeight: Int = 0
        private set

    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var analysisExecutor: ExecutorService? = null
    private var frameId = 0

    /**
     * Binds the preview and the analysis to the owner's lifecycle. onFrameSize runs on the main
     * thread once the first frame's size is known, so an overlay can scale its boxes.
     */
    fun start(previewView: PreviewView, onFrameSize: ((Int, Int) -> Unit)? = null) {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            val provider = future.get()
            cameraProvider = provider
            val requestedSize = if (requestedPreviewWidth > 0 && requestedPreviewHeight > 0) {
                Size(requestedPreviewWidth, requestedPreviewHeight)
            } else {
                null
            }
            val previewBuilder = Preview.Builder()
            requestedSize?.let { previewBuilder.setTargetResolution(it) }
            if (requestedFps > 0f) {
                previewBuilder.setTargetFrameRate(Range(requestedFps.toInt(), requestedFps.toInt()))
            }
            val preview = previewBuilder.build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val executor = analysisExecutor ?: Executors.newSingleThreadExecutor().also { analysisExecutor = it }
            val analysisBuilder = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            requestedSize?.let { analysisBuilder.setTargetResolution(it) }
            val analysis = analysisBuilder.build()
            analysis.setAnalyzer(executor) { image -> analyse(image, previewView, onFrameSize) }
            provider.unbindAll()
            camera = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            camera?.cameraControl?.enableTorch(flashMode == FLASH_MODE_TORCH)
        }, ContextCompat.getMainExecutor(context))
    }

    /** Unbinds the camera; start can be called again later. */
    fun stop() {
        cameraProvider?.unbindAll()
        camera = null
    }

    /** Stops the camera for good and releases the detector. */
    fun release() {
        stop()
        analysisExecutor?.shutdown()
        analysisExecutor = null
        detector.release()
    }

    /**
     * Only "off" and "torch" are known; anything else is refused and false is returned. The mode is
     * kept while the camera is stopped and applied on the next start.
     */
    fun setFlashMode(mode: String): Boolean {
        if (mode != FLASH_MODE_OFF && mode != FLASH_MODE_TORCH) return false
        flashMode = mode
        camera?.cameraControl?.enableTorch(mode == FLASH_MODE_TORCH)
        return true
    }

    /**
     * Hands the luminance plane to the detector as an NV21 frame (the chroma bytes are neutral grey;
     * barcode detection reads luminance only). The image is always closed, so the next frame comes.
     */
    private fun analyse(image: ImageProxy, previewView: PreviewView, onFrameSize: ((Int, Int) -> Unit)?) {
        try {
            val width = image.width
            val height = image.height
            val plane = image.planes[0]
            val buffer = plane.buffer
            val rowStride = plane.rowStride
            val pixelStride = plane.pixelStride
            val nv21 = ByteArray(width * height * 3 / 2)
            for (row in 0 until height) {
                for (col in 0 until width) {
                    nv21[row * width + col] = buffer.get(row * rowStride + col * pixelStride)
                }
            }
            nv21.fill(128.toByte(), width * height, nv21.size)
            val rotationDegrees = image.imageInfo.rotationDegrees
            val rotatedWidth = if (rotationDegrees % 180 == 0) width else height
            val rotatedHeight = if (rotationDegrees % 180 == 0) height else width
            if (rotatedWidth != frameWidth || rotatedHeight != frameHeight) {
                frameWidth = rotatedWidth
                frameHeight = rotatedHeight
                onFrameSize?.let { callback -> previewView.post { callback(rotatedWidth, rotatedHeight) } }
            }
            val frame = Frame.Builder()
                .setImageData(ByteBuffer.wrap(nv21), width, height, ImageFormat.NV21)
                .setId(frameId++)
                .setTimestampMillis(System.currentTimeMillis())
                .setRotation(rotationDegrees / 90)
                .build()
            detector.receiveFrame(frame)
        } finally {
            image.close()
        }
    }

    companion object {
        const val FLASH_MODE_OFF = "off"
        const val FLASH_MODE_TORCH = "torch"
        const val FOCUS_MODE_CONTINUOUS_PICTURE = "continuous-picture"
    }
}
