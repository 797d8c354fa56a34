package com.application.zomato.qrScanner.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.view.PreviewView

/**
 * The QR screen's camera preview: a CameraX PreviewView filling this layout. start() runs the
 * camera into it and tells the overlay the analysed frame size, so detected boxes line up.
 */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val previewView = PreviewView(context)

    var cameraSource: CameraSource? = null
        private set

    init {
        addView(previewView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun start(source: CameraSource, overlay: GraphicOverlay<*>?) {
        cameraSource = source
        source.start(previewView) { width, height ->
            overlay?.let {
                synchronized(it.lock) {
                    it.mPreviewWidth = width
                    it.mPreviewHeight = height
                    it.facing = 0
                }
                it.postInvalidate()
            }
        }
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        cameraSource = null
    }
}
