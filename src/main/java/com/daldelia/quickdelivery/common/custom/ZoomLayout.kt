package com.daldelia.quickdelivery.common.custom

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R

/**
 * Mutable state for one zoom session: dialog, overlay, zoomed view, layout params and listeners.
 * reset() drops the session references but keeps the settings and listeners.
 */
class ZoomLayout() {

    // region Fields
    // Dialog variables
    var zoomedView: View? = null
    var containerView: ViewGroup? = null
    var zoomDialog: Dialog? = null
    var overlayView: View? = null
    var isZoomed: Boolean = false

    var startLocation: IntArray? = null
    var endLocation: IntArray? = null

    /**
     * Nullable; readers fall back to index 0 when it is null.
     */
    var insertIndex : Int? = 0

    var childIndex: Int = 0
    // -1 leaves the scale unbounded on that side.
    var minScale: Float = -1.0f
    var maxScale: Float = -1.0f

    // Layout variables
    var originalLayoutParams: ViewGroup.LayoutParams? = null
    var zoomLayoutParams: FrameLayout.LayoutParams? = null

    // Close
    var closeView: ViewProxy? = null

    // Drag zoom control custom values
    var startScaleLimit: Float = -1.0f
    var endScaleLimit: Float = 1.0f
    var dragThreshold: Float = 6.0f

    // background color

    var backgroundAlpha: Float = 0.80f
    var backgroundColor: Int = Color.BLACK
    var dialogStyle: Int = R.style.ZoomLayoutStyle

    // Animation variables
    var startTime: Long = -1
    var animationDuration: Long = 80

    // Pinch state: the starting finger distance and centre, the pivot inside the view, and the
    // last applied scale (-10 until the first pinch step).
    var zoomEnabled: Boolean = true
    var isAnimatingDismiss: Boolean = false
    var pinchDistance: Int = 0
    var pinchCenter: IntArray? = null
    var zoomPivotX: Float = 0f
    var zoomPivotY: Float = 0f
    var lastScale: Float = -10f
    // The overlay alpha is the relative scale change divided by this, capped at backgroundAlpha.
    var shadowAlphaFactor: Float = 1.0f

    // Custom values
    var restoreDelay: Long = 30
    var hideInsteadOfRemove: Boolean = true
    var dismissThreshold: Float = -10.0f
    var isCancelable: Boolean = true

    // Listeners
    var zoomStartListeners = ArrayList<OnZoomStartListener>()
    var resetListeners = ArrayList<OnResetListener>()
    var frameListeners = ArrayList<OnFrameListener>()
    var dismissListeners = ArrayList<OnDismissListener>()
    // endregion

    // region Reset
    fun reset() {
        // The dialog is dismissed before its reference is dropped, so it is not left on screen.
        if (zoomDialog != null) {
            zoomDialog?.dismiss()
            zoomDialog = null
        }
        overlayView = null
        closeView = null

        if (zoomedView != null) {
            // Invalidate before dropping the reference so the view is redrawn.
            zoomedView?.invalidate()
            zoomedView = null
        }

        // Reset the zoomed flag
        isZoomed = false
    }
    // endregion

    // region Callbacks
    fun notifyResetListeners() {
        // Fires only while a zoomed view is set, so after reset() this does nothing.
        if(zoomedView != null) {
            for (listener in resetListeners) {
                listener.onReset()
            }
        }
    }

    fun applyZoomFrame(
        interpolation: Float,
        startScale: Float,
        endScale: Float,
        startLeft: Int,
        startTop: Int,
        endLeft: Int,
        endTop: Int
    ) {
        // Does nothing while no view is zoomed.
        val zoomedView = zoomedView?: return
        //Apply scale and update listeners
        zoomedView.scaleX = interpolation * (endScale - startScale) + startScale
        zoomedView.scaleY = interpolation * (endScale - startScale) + startScale

        if(this.zoomedView != null) {
            for (listener in frameListeners) {
                listener.onFrame()
            }
        }
        val movedView = this.zoomedView ?: return
        val zoomedLP = zoomLayoutParams?:return
        //Apply translation
        zoomedLP.leftMargin = (interpolation * (endLeft - startLeft).toFloat() + startLeft.toFloat()).toInt()
        zoomedLP.topMargin = (interpolation * (endTop - startTop).toFloat() + startTop.toFloat()).toInt()

        // Reassigning layoutParams requests a layout, so the new margins take effect.
        movedView.layoutParams = zoomedLP
    }
    // endregion

    // region Listeners
    interface OnZoomStartListener {
        fun onZoomStart()
    }

    interface OnResetListener {
        fun onReset()
    }

    interface OnFrameListener {
        fun onFrame()
    }

    interface OnDismissListener {
        fun onDismiss()
    }
    // endregion

    companion object {}
}
