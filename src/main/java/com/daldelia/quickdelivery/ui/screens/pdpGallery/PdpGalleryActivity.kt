/*
 * Lets a user pinch a view on the gallery screen to zoom it inside a full-screen dialog, and
 * closes the screen on a downward fling. dispatchTouchEvent runs every touch through a shared
 * ZoomLayout kept in ZoomLayoutHolder. The first two-pointer event moves a zoomable view into a
 * dialog and records the pinch's start distance, centre and pivot. Later two-pointer events scale
 * and move the view from those values, and the first event with fewer pointers starts an animation
 * toward the recorded screen position. Events the zoom code does not consume go to the fling
 * detector and then to the normal dispatch.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.utils.extensions.showFragment
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.common.custom.ViewProxy
import com.daldelia.quickdelivery.common.custom.ZoomAnimatorListener
import com.daldelia.quickdelivery.common.custom.ZoomAnimatorUpdateListener
import com.daldelia.quickdelivery.common.custom.ZoomLayout
import com.daldelia.quickdelivery.common.custom.ZoomLayoutHolder
import com.daldelia.quickdelivery.common.custom.ZoomViewUtils
import com.daldelia.quickdelivery.databinding.PdpGalleryLayoutBinding
import java.io.Serializable
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class PdpGalleryActivity :
    ViewBindingActivity<PdpGalleryLayoutBinding>() {

    companion object {}

    /**
     * Built in onCreate and used by dispatchTouchEvent for every event the zoom code leaves
     * unhandled, so it has to exist before the first touch arrives.
     */
    lateinit var gestureDetector: GestureDetector

    /**
     * Returns true, consuming the event, whenever the zoom code handles it or a fling finishes the
     * activity; only otherwise does the event reach the normal view dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        var handled = false
        if (event != null) {
            // Zoom state lives in the holder, so it carries over between separate touch events; it
            // is created on the first event that finds none.
            val zoomLayout = ZoomLayoutHolder.zoomLayout ?: ZoomLayout().also { ZoomLayoutHolder.zoomLayout = it }

            val view = findViewById<View>(android.R.id.content)
            if (!zoomLayout.zoomEnabled) {
                // With zoom turned off, events are still swallowed while a dismiss animation is
                // running.
                handled = zoomLayout.isAnimatingDismiss
            } else {
                val context = view.context
                // A negative duration means none was set; it is filled once from the platform's
                // short animation time.
                if (zoomLayout.animationDuration < 0L) {
                    zoomLayout.animationDuration =
                        context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                }
                // Two or more pointers: the first such event starts a zoom, and later ones update
                // the zoom already in progress.
                if (event.pointerCount >= 2) {
                    if (zoomLayout.zoomedView == null) {
                        // Look for a zoomable view under both pointers
                        val parents = arrayOf(view)
                        var target: View? = null
                        if (parents.isNotEmpty()) {
                            val first = MotionEvent.PointerCoords()
                            event.getPointerCoords(0, first)
                            val second = MotionEvent.PointerCoords()
                            event.getPointerCoords(1, second)
                            for (parent in parents) {
                                // Only the content root is searched. It is taken itself when it
                                // holds both pointer positions and carries the zoomable tag;
                                // otherwise findZoomableView searches inside it. A
                                // skip_zoom_layout tag on the root turns the search off.
                                if (parent.getTag(R.id.skip_zoom_layout) == null) {
                                    if (ZoomViewUtils.isViewContainingPoints(parent, first.x, first.y, second.x, second.y)
                                        && parent.getTag(R.id.zoomable) != null
                                    ) {
                                        target = parent
                                        break
                                    }
                                    if (parent is ViewGroup) {
                                        val child = ZoomViewUtils.findZoomableView(
                                            parent, first.x, first.y, second.x, second.y
                                        )
                                        if (child != null) {
                                            target = child
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        val zoomTarget = target
                        if (zoomTarget == null) {
                            // No zoomable view under the pinch, so the event falls through to the
                            // fling detector and the normal dispatch.
                            handled = false
                        } else {
                            // Move the view into a full screen dialog and leave a placeholder in its place
                            zoomLayout.zoomedView = zoomTarget
                            // -10f marks that no scale has been applied since this zoom began, so
                            // the first pinch frame always sets the overlay alpha.
                            zoomLayout.lastScale = -10f
                            zoomLayout.isAnimatingDismiss = false
                            val location = IntArray(2)
                            // The array is stored before getLocationOnScreen fills it, so the
                            // stored reference ends up holding the view's screen coordinates.
                            zoomLayout.startLocation = location
                            zoomTarget.getLocationOnScreen(location)
                            val container = FrameLayout(context)
                            val shadowView = View(context)
                            zoomLayout.overlayView = shadowView
                            shadowView.setBackgroundColor(zoomLayout.backgroundColor)
                            // The overlay starts fully transparent and is faded in by the pinch
                            // updates below.
                            zoomLayout.overlayView?.alpha = 0f
                            container.addView(
                                zoomLayout.overlayView,
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            )
                            val dialog = Dialog(context, zoomLayout.dialogStyle)
                            zoomLayout.zoomDialog = dialog
                            dialog.addContentView(
                                container,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            )
                            if (zoomLayout.zoomedView != null) {
                                // Start listeners run before the dialog is shown and before the
                                // view leaves its parent.
                                for (listener in zoomLayout.zoomStartListeners) {
                                    listener.onZoomStart()
                                }
                            }
                            zoomLayout.zoomDialog?.show()
                            // The parent, index and original layout params are kept so the view
                            // can later be put back where it was.
                            val parent = zoomTarget.parent as ViewGroup
                            zoomLayout.containerView = parent
                            zoomLayout.insertIndex = parent.indexOfChild(zoomLayout.zoomedView)
                            zoomLayout.originalLayoutParams = zoomTarget.layoutParams
                            val frameParams = FrameLayout.LayoutParams(zoomTarget.width, zoomTarget.height)
                            zoomLayout.zoomLayoutParams = frameParams
                            val viewLocation = zoomLayout.startLocation
                            if (viewLocation != null) {
                                // The margins place the view in the dialog's frame at its recorded
                                // screen coordinates, e.g. a view at (40, 600) gets leftMargin 40
                                // and topMargin 600.
                                frameParams.leftMargin = viewLocation[0]
                                frameParams.topMargin = viewLocation[1]
                            }
                            // The placeholder goes in at the same index with the original params
                            // before the view is removed, so the siblings keep their layout.
                            val placeholder = ViewProxy(zoomTarget)
                            zoomLayout.closeView = placeholder
                            placeholder.isEnabled = zoomLayout.hideInsteadOfRemove
                            val index = zoomLayout.insertIndex ?: 0
                            zoomLayout.containerView?.addView(
                                zoomLayout.closeView,
                                index,
                                zoomLayout.originalLayoutParams
                            )
                            zoomLayout.containerView?.removeView(zoomTarget)
                            container.addView(zoomLayout.zoomedView, zoomLayout.zoomLayoutParams)
                            // When hiding is chosen, the placeholder turns invisible only after
                            // restoreDelay milliseconds instead of at once.
                            if (zoomLayout.hideInsteadOfRemove) {
                                zoomTarget.postDelayed(
                                    { zoomLayout.closeView?.visibility = View.INVISIBLE },
                                    zoomLayout.restoreDelay
                                )
                            }
                            val first = MotionEvent.PointerCoords()
                            event.getPointerCoords(0, first)
                            val second = MotionEvent.PointerCoords()
                            event.getPointerCoords(1, second)
                            // Start distance and midpoint of the two pointers, truncated to whole
                            // pixels; pointers at (100, 400) and (400, 800) give distance 500 and
                            // centre (250, 600).
                            zoomLayout.pinchDistance = sqrt(
                                (second.y.toDouble() - first.y).pow(2.0) + (second.x.toDouble() - first.x).pow(2.0)
                            ).toInt()
                            zoomLayout.pinchCenter = intArrayOf(
                                ((second.x + first.x) / 2f).toInt(),
                                ((second.y + first.y) / 2f).toInt()
                            )
                            val screenLocation = zoomLayout.startLocation
                            if (screenLocation != null) {
                                // rawX and rawY belong to the first pointer, so the pivot is that
                                // finger's offset from the view's top-left corner on screen.
                                zoomLayout.zoomPivotX = event.rawX - screenLocation[0]
                                zoomLayout.zoomPivotY = event.rawY - screenLocation[1]
                            }
                            zoomLayout.isZoomed = true
                            handled = true
                        }
                    } else {
                        // Scale and move the zoomed view with the pinch
                        val first = MotionEvent.PointerCoords()
                        event.getPointerCoords(0, first)
                        val second = MotionEvent.PointerCoords()
                        event.getPointerCoords(1, second)
                        val center = intArrayOf(
                            ((second.x + first.x) / 2f).toInt(),
                            ((second.y + first.y) / 2f).toInt()
                        )
                        // The current distance is truncated the same way as the stored one before
                        // the two are compared.
                        val distance = sqrt(
                            (second.y.toDouble() - first.y).pow(2.0) + (second.x.toDouble() - first.x).pow(2.0)
                        ).toInt().toDouble()
                        val pinchDistance = zoomLayout.pinchDistance.toDouble()
                        // scaleChange is relative to the start distance: going from 200 to 300
                        // pixels gives 0.5 and a scale of 1.5, while 200 to 100 gives -0.5 and a
                        // scale of 0.5.
                        val scaleChange = (distance - pinchDistance) / pinchDistance
                        zoomLayout.zoomedView?.pivotX = zoomLayout.zoomPivotX
                        zoomLayout.zoomedView?.pivotY = zoomLayout.zoomPivotY
                        var scale = (1 + scaleChange).toFloat()
                        val minScale = zoomLayout.minScale
                        // A minScale or maxScale of -1f means that side has no limit.
                        if (minScale != -1f) {
                            scale = max(minScale, scale)
                        }
                        val maxScale = zoomLayout.maxScale
                        // Float.MIN_VALUE is the smallest positive float, so the scale always
                        // stays above zero; with maxScale 1.2 a computed 1.5 becomes 1.2.
                        val clampedScale = min(
                            Float.MAX_VALUE,
                            max(Float.MIN_VALUE, if (maxScale != -1f) min(maxScale, scale) else scale)
                        )
                        zoomLayout.zoomedView?.scaleX = clampedScale
                        zoomLayout.zoomedView?.scaleY = clampedScale
                        val pinchCenter = zoomLayout.pinchCenter
                        if (pinchCenter != null) {
                            val location = zoomLayout.startLocation
                            if (location != null) {
                                // The view follows the moving pinch centre: if the centre started
                                // at (500, 800), is now at (520, 780) and the view began at (100,
                                // 300), the margins become 120 and 280.
                                val left = (center[0] - pinchCenter[0] + location[0]).toFloat()
                                val top = (center[1] - pinchCenter[1]).toFloat() + location[1]
                                val zoomableView = zoomLayout.zoomedView
                                if (zoomableView != null) {
                                    val params = zoomLayout.zoomLayoutParams
                                    if (params != null) {
                                        params.leftMargin = left.toInt()
                                        params.topMargin = top.toInt()
                                        // Reassigning the params is what makes the changed margins
                                        // take effect in the dialog's frame.
                                        zoomableView.layoutParams = params
                                    }
                                }
                            }
                        }
                        if (zoomLayout.zoomedView != null) {
                            for (listener in zoomLayout.frameListeners) {
                                listener.onFrame()
                            }
                        }
                        // The overlay alpha is recomputed only when the scale changed; it is
                        // |scaleChange| / shadowAlphaFactor held between 0 and backgroundAlpha, so
                        // a change of 0.5 with a factor of 2 gives 0.25 when backgroundAlpha is
                        // higher.
                        val lastScale = zoomLayout.lastScale
                        if (lastScale == -10f || lastScale != clampedScale) {
                            zoomLayout.lastScale = clampedScale
                            zoomLayout.overlayView?.alpha = max(
                                min(
                                    zoomLayout.backgroundAlpha,
                                    abs(scaleChange / zoomLayout.shadowAlphaFactor).toFloat()
                                ),
                                0f
                            )
                        }
                        handled = true
                    }
                } else {
                    // Fewer than two pointers: with no zoom in progress the event is left to the
                    // fling detector and the normal dispatch.
                    val zoomableView = zoomLayout.zoomedView
                    if (zoomableView == null) {
                        handled = false
                    } else {
                        // Fingers lifted: animate the view back to its original place
                        if (!zoomLayout.isAnimatingDismiss) {
                            zoomLayout.lastScale = -10f
                            val location = zoomLayout.startLocation
                            if (location != null) {
                                zoomLayout.isAnimatingDismiss = true
                                // The view's current scale, margins and overlay alpha, together
                                // with the recorded screen location, are captured here and handed
                                // to both animator listeners, which the animator drives from 0 to
                                // 1 over animationDuration.
                                val scaleY = zoomableView.scaleY
                                val scaleX = zoomableView.scaleX
                                val params = zoomLayout.zoomLayoutParams
                                val leftMargin = params?.leftMargin ?: 0
                                val topMargin = params?.topMargin ?: 0
                                val alpha = zoomLayout.overlayView?.alpha ?: 1f
                                val targetX = location[0]
                                val targetY = location[1]
                                val animator = ValueAnimator.ofFloat(0f, 1f)
                                animator.duration = zoomLayout.animationDuration
                                animator.addUpdateListener(
                                    ZoomAnimatorUpdateListener(
                                        zoomableView, zoomLayout, scaleY, scaleX,
                                        leftMargin, topMargin, targetX, targetY, alpha
                                    )
                                )
                                animator.addListener(
                                    ZoomAnimatorListener(
                                        zoomableView, zoomLayout, scaleY, scaleX,
                                        leftMargin, topMargin, targetX, targetY, animator
                                    )
                                )
                                animator.start()
                            }
                        }
                        handled = true
                    }
                }
            }
        }
        // Unhandled events go to the fling detector first; a detected downward fling finishes the
        // activity and the event still counts as consumed.
        if (!handled) {
            if (gestureDetector.onTouchEvent(event)) {
                finish()
            } else {
                return super.dispatchTouchEvent(event)
            }
        }
        return true
    }

    override fun createBinding(): (LayoutInflater) -> PdpGalleryLayoutBinding = {
        PdpGalleryLayoutBinding.inflate(it)
    }

    /**
     * Hosts PdpGalleryFragment in the layout's container and hands it the launching intent's
     * extras, or an empty Bundle when there are none.
     */
    override fun initViews() {
        // A recreated activity keeps the fragment the fragment manager restored.
        if (supportFragmentManager.findFragmentById(binding.container.id) != null) return
        val fragment = PdpGalleryFragment()
        fragment.arguments = intent.extras ?: Bundle()
        supportFragmentManager.showFragment(fragment, binding.container.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pdp_gallery_layout)
        // Created here so dispatchTouchEvent can use it; the detector reports flings to
        // FlingListener.
        gestureDetector = GestureDetector(this, FlingListener())
    }

    override fun onTouchEvent(touchEvent: MotionEvent?): Boolean {
        // dispatchTouchEvent has already passed this event to the fling detector.
        return super.onTouchEvent(touchEvent)
    }

    /**
     * Page model for this screen with optional image URLs and position, whose clazz returns this
     * activity's class.
     */
    data class PdpModel(
        val imageUrls: List<String>? = null,
        val position: Int? = null
    ) : Serializable, QDPageModel {
        override val clazz: Class<*> get() = PdpGalleryActivity::class.java
    }
    
    /**
     * Accepts a fling as a dismiss gesture only when it moves down more than 120 pixels, drifts
     * sideways no more than 250 and has a vertical speed above 200 in either direction; a fling
     * from (300, 400) to (350, 600) at 1500 pixels per second passes, while an upward swipe never
     * does.
     */
    class FlingListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            if (e1 != null && e2 != null
                && abs(e1.x - e2.x) <= 250
                && ((e2.y - e1.y) > 120)
                && abs(velocityY) > 200
            ) {
                return true
            }
            return false
        }
    }
}
