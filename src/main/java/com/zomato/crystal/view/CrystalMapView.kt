/*
 * Hosts a map fragment inside a frame layout with reset and directions buttons, and turns incoming
 * map data into markers, routes, padding, camera moves and gesture settings on that fragment.
 * setMapData wraps all of its work in a closure kept in pendingMapDataUpdate. The closure runs at
 * once if the map is ready; otherwise the fragment's map-ready callback runs it later, so only the
 * newest data is ever applied. The view also subscribes to a shared countdown timer to show
 * remaining time beside the directions button. On detach it drops its listeners, releases the
 * fragment and removes it from the activity, while clearMap strips markers and routes and refits
 * the camera to the customer alone.
 */
package com.zomato.crystal.view

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.SphericalUtil
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.ColorAnimatorSetListener
import com.zomato.crystal.data.DrawableResources
import com.zomato.crystal.data.LatLngEvaluator
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.MarkerData2
import com.zomato.crystal.data.PathType
import com.zomato.crystal.data.PolylineManager
import com.zomato.crystal.data.RouteAnimatorSetListener
import com.zomato.crystal.data.RouteForwardAnimatorListener
import com.zomato.crystal.data.RouteProgressAnimatorListener
import com.zomato.crystal.data.TimelineDataV2
import com.zomato.crystal.util.PolylineUtils
import com.zomato.crystal.view.TouchFrameLayout.TouchListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.data.map.AerialPathData
import com.zomato.ui.lib.data.map.Coordinates
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.GlobalTimer
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRippleBackground
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.Pair

class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRES: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRES), GlobalTimer.TimerListener {

    /**
     * Assigned in init and never reassigned to null here, but every use still goes through a safe
     * call.
     */
    var mapFragment: CrystalMapFragment? = null
    var resetButton: ZIconFontTextView
    var directionsButton: LinearLayout
    var directionButtonText: ZTextView
    var directionButtonText2: ZTextView
    var directionButtonPrefixIcon: ZIconFontTextView
    /**
     * The last padding list sent to the map, in left, top, right, bottom order. ArrayList equality
     * compares elements, so padding and button margins are reapplied only when the values actually
     * change, not merely when a new list instance arrives.
     */
    var existingPadding: ArrayList<Int>? = null
    var verticalSeparatorView: View
    /**
     * Cleared on detach; nothing else in this view reads it.
     */
    var cameraHelper: androidx.camera.camera2.internal.n? = null
    /**
     * Invoked each time the fragment reports that the map is ready, before any pending data update
     * runs, and dropped on detach.
     */
    var zoomHelper: (() -> Unit)? = null
    var clickListener: OnClickListener? = null
    var actionListener: OnActionListener? = null
    /**
     * Holds only the most recent update closure. Each setMapData call replaces it, so an update
     * that was never applied is discarded. It is set back to null after running, so the same data
     * is applied only once.
     */
    private var pendingMapDataUpdate: (() -> Unit)? = null
    /**
     * Tri-state flag: init sets it to false, so the first update that does not ask to disable
     * interaction turns gestures on through configureUiSettings. It stays null only before init
     * finishes.
     */
    var areGesturesEnabled: Boolean? = null
    /**
     * When true, restaurant and rider markers are cleared, path drawing falls through to the
     * route-clearing branch, and the camera refit is skipped. Customer markers are unaffected.
     */
    var isMarkerOverlayHidden: Boolean = false
    /**
     * Builds the two aerial polylines. It is assigned and then run at once in the AERIAL branch,
     * and cleared after it runs.
     */
    private var aerialPathInitializer: (() -> Unit)? = null
    /**
     * Used for all eight corner radii of the directions button background in
     * setDirectionsButtonData.
     */
    private val cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose).toFloat()

    /**
     * Called by the fragment through pingListener; the view answers by hiding the reset button.
     */
    interface OnResetListener {
        fun onReset()
    }

    /**
     * Called by the fragment through cameraListener once its map is ready; the view uses it to
     * flush a queued data update.
     */
    interface OnMapReadyListener {
        fun onMapReady()
    }

    /**
     * Used in two places: the fragment reports actions through mapListener, and the view forwards
     * them to its own actionListener.
     */
    interface OnActionListener {
        fun onAction(data: ActionItemData)
    }

    /**
     * Inflates the layout into this view, binds the child views and styles the directions button.
     * It then adds a new map fragment to the map_fragment container and wires the fragment's three
     * callbacks back to this view.
     */
    init {
        val radius = ResourceHelper.getDimension(R.dimen.size18)
        // A rounded-rectangle radii array holds an x and a y radius for each of four corners, so
        // eight copies of one value give uniform corners.
        val radii = FloatArray(8) { radius }
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, inflate returns this view as the root, so the
        // findViewById calls below search the newly inflated children.
        val view = inflater.inflate(R.layout.crystal_v4_map_item, this, true)
        resetButton = view.findViewById(R.id.reset_button)
        directionsButton = view.findViewById(R.id.directions_button)
        directionButtonText = view.findViewById(R.id.directions_button_text)
        directionButtonPrefixIcon = view.findViewById(R.id.directions_button_prefix_icon)
        directionButtonText2 = view.findViewById(R.id.direction_button_text_2)
        verticalSeparatorView = view.findViewById(R.id.vertical_separator)
        setRippleBackground(
            view = directionsButton,
            bgColor = ResourceHelper.getColor(R.color.color_white),
            radii = radii,
            strokeColor = ResourceHelper.getColor(R.color.color_light_grey),
            rippleColor = ResourceHelper.getColor(R.color.white_feedback_color),
            strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        val fragment = CrystalMapFragment()
        mapFragment = fragment
        // Uses the platform fragment manager of the hosting activity. When findActivity returns
        // null, for example for an application context, no transaction is made and the fragment is
        // never added. commit is asynchronous, so the fragment is not attached yet when init
        // returns.
        findActivity(context)
            ?.fragmentManager
            ?.beginTransaction()
            ?.add(R.id.map_fragment, fragment)
            .apply { this?.commit() }

        // Passes the reset button itself as the clicked view, so a shared OnClickListener can tell
        // which button was tapped.
        resetButton.setOnClickListener {
            clickListener?.onClick(resetButton)
        }
        mapFragment?.pingListener = object : OnResetListener {
            override fun onReset() {
                resetButton.visibility = View.GONE
            }
        }
        // Order matters here. zoomHelper runs first, then the queued data update, and the queue is
        // cleared so a later ready signal does not apply the same data again.
        mapFragment?.cameraListener = object : OnMapReadyListener {
            override fun onMapReady() {
                zoomHelper?.invoke()
                pendingMapDataUpdate?.invoke()
                pendingMapDataUpdate = null
            }
        }

        mapFragment?.mapListener = object : OnActionListener {
            override fun onAction(data: ActionItemData) {
                actionListener?.onAction(data)
            }
        }
        // Starting at false rather than true means the gesture-enabling branch in setMapData runs
        // on the first update that lacks the disable flag.
        areGesturesEnabled = false
    }

    companion object {

        /**
         * Used as the fallback latitude or longitude, 0.0, when aerial source or destination
         * coordinates are missing.
         */
        const val zero = 0

        @JvmStatic
        fun findActivity(context: Context?): Activity? = when (context) {
            null -> null
            is Activity -> context
            is ContextThemeWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    /**
     * Applies one map state. A null pair or a null MapData returns at once and leaves any earlier
     * pending update and the reset button untouched. Otherwise the whole update is captured in a
     * closure that runs now if the map is ready, or later when the fragment reports readiness.
     */
    fun setMapData(pair: Pair<MapData?, ArrayList<Int>>?) {
        val (data, paddingData) = pair ?: return
        if (data == null) return
        // The closure captures data and paddingData. Whichever update is queued last is the one
        // the map-ready callback will apply.
        pendingMapDataUpdate = {
            if (paddingData != existingPadding) {
                existingPadding = paddingData
                mapFragment?.apply {
                    // Missing entries fall back to 0. Bottom gains 20 px when a directions button
                    // is present, so [0, 100, 0, 200] with a button gives a bottom of 220. A list
                    // shorter than four entries still gives 0 for bottom even with a button.
                    val left = paddingData.getOrNull(0) ?: 0
                    val top = paddingData.getOrNull(1) ?: 0
                    val right = paddingData.getOrNull(2) ?: 0
                    val bottom = paddingData.getOrNull(3)?.plus(if (data.directionsButton != null) 20 else 0) ?: 0
                    // The base values are stored next to the final padding values, so the fragment
                    // keeps both the raw inset and the inset with offsets added.
                    if (isMapReady()) {
                        baseLeftPadding = left
                        baseTopPadding = top
                        baseBottomPadding = bottom
                        baseRightPadding = right
                        // Offsets make room on the map. A north-bound state adds 160 px at the
                        // top, and being near the restaurant or the destination adds 80 px on the
                        // left or right. For example, a top of 100 while north-bound gives
                        // paddingTop 260. Bottom takes no offset.
                        val topOffset = if (isNorthBound) 160 else 0
                        val leftOffset = if (isNearRestaurant) 80 else 0
                        val rightOffset = if (isNearDestination) 80 else 0
                        paddingLeft = left + leftOffset
                        paddingTop = top + topOffset
                        paddingRight = right + rightOffset
                        paddingBottom = bottom
                        // GoogleMap padding is in pixels and moves the area that camera centring
                        // and the map's own controls use.
                        googleMap.setPadding(paddingLeft, paddingTop, paddingRight, bottom)
                    }
                }
                // The button margins use the raw bottom value, without the extra 20. They change
                // only once the reset button has been laid out, and existingPadding is already
                // updated by then, so an unlaid-out button keeps its old margins until the padding
                // changes again.
                paddingData.getOrNull(3)?.takeIf { ViewCompat.isLaidOut(resetButton) }?.let {
                    resetButton.setMarginsIfChangedWithDefaults(bottom = it)
                    directionsButton.setMarginsIfChangedWithDefaults(bottom = it)
                }
            }

            data.customerDetails?.takeIf { it.latitude != null && it.longitude != null }?.also {
                if (mapFragment?.isMapReady() == true) {
                    // The marker layout is inflated only so its image view can load the icon. The
                    // callback receives this view and the marker data, and the tag is hidden
                    // before loading.
                    val markerView = LayoutInflater.from(context).inflate(R.layout.item_marker_maps, null, false)
                    val markerTag: ZTag? = markerView.findViewById(R.id.text)
                    val markerImage: ZRoundedImageView? = markerView.findViewById(R.id.marker)
                    // Only an explicit false together with an icon shows the destination info
                    // window. A null or true flag, or a missing icon, removes any destination
                    // marker and its stored details.
                    if (it.isMarkerInfoWindow == false && (it.icon != null)) {
                        mapFragment?.showMarkerWithInfoWindow(it, "destination")
                    }
                    else {
                        mapFragment?.apply {
                            destinationMarker?.remove()
                            destinationMarker = null
                            destinationDetails = null
                            destinationInfoView = null
                        }
                    }
                    markerTag?.visibility = View.GONE
                    // With a non-empty icon URL the customer marker is updated from the image-load
                    // callback. Otherwise it is updated at once with no bitmap.
                    if (!it.icon?.url.isNullOrEmpty()) {
                        markerImage!!.loadImageWithDefaults(
                            it.icon,
                            loadCallback = MarkerIconLoadCallback(this@CrystalMapView, it)
                        )
                    } else {
                        mapFragment?.updateCustomer(it, null)
                    }
                }
            } ?: mapFragment?.apply {
                customerData = null
                cachedCustomerData = null
                customerMarker?.remove()
                customerMarker = null
                riderInfoMarker = null
                destinationMarker?.remove()
                destinationMarker = null
                destinationDetails = null
                destinationInfoView = null
            }

            data.restaurantDetails?.takeIf { it.latitude != null && it.longitude != null && !isMarkerOverlayHidden}?.also {
                if (mapFragment?.isMapReady() == true) {
                    val markerView = LayoutInflater.from(context).inflate(R.layout.item_marker_maps, null, false)
                    val markerTag: ZTag = markerView.findViewById(R.id.text)
                    val markerImage: ZRoundedImageView? = markerView.findViewById(R.id.marker)
                    if (it.isMarkerInfoWindow == false && (it.icon != null)) {
                        mapFragment?.showMarkerWithInfoWindow(it, "restaurant")
                    }
                    else {
                        mapFragment?.apply {
                            restaurantInfoMarker?.remove()
                            restaurantInfoMarker = null
                            restaurantInfoDetails = null
                            restaurantInfoView = null
                        }
                    }
                    markerTag.visibility = View.GONE
                    if (!it.icon?.url.isNullOrEmpty()) {
                        markerImage?.loadImageWithDefaults(
                            it.icon,
                            loadCallback = InfoIconLoadCallback(this@CrystalMapView, it)
                        )
                    } else {
                        mapFragment?.updateRestaurant(it, null)
                    }
                }
            } ?: run {
                mapFragment?.clearRestaurant()
            }

            data.riderDetails?.takeIf { it.latitude != null && it.longitude != null && !isMarkerOverlayHidden }?.also {
                if (mapFragment?.isMapReady() == true) {
                    val markerView = LayoutInflater.from(context).inflate(R.layout.item_marker_maps, null, false)
                    val markerTag: ZTag? = markerView.findViewById(R.id.text)
                    val markerImage: ZRoundedImageView? = markerView.findViewById(R.id.marker)
                    markerTag?.visibility = View.GONE
                    if (!it.icon?.url.isNullOrEmpty()) {
                        markerImage?.loadImageWithDefaults(
                            it.icon,
                            loadCallback = MapImageLoadListener(this@CrystalMapView, it)
                        )
                    } else {
                        mapFragment?.updateRider(it, null)
                    }
                }
            } ?: run {
                mapFragment?.clearRider()
            }

            data.paths?.takeIf { !it.isNullOrEmpty() && !isMarkerOverlayHidden }?.apply {
                // Computed here for the AERIAL branch, which compares it with the fragment's
                // cached customer to decide whether the old path polylines must go.
                val validCustomerDetails = data.customerDetails?.takeIf { it.latitude != null && it.longitude != null }
                takeIf { it.isNotEmpty() }?.getOrNull(0)?.let { pathData ->
                    mapFragment?.pathData = pathData
                    // SOLID and SOLID_ANIMATION decode and draw a road route, AERIAL draws a
                    // straight dashed line and an arc, and any other type, null included, removes
                    // both kinds of polyline.
                    when(pathData.type) {
                        PathType.SOLID, PathType.SOLID_ANIMATION -> {
                            if (mapFragment?.isMapReady() == true) {
                                mapFragment?.clearPathPolylines()
                                // Both a non-empty encoded string and a type are required. An
                                // empty polyline leaves the map with path polylines cleared and no
                                // route drawn.
                                if (!pathData.polyline.isNullOrEmpty() && pathData.type != null) {
                                    if (mapFragment?.isMapReady() == true) {
                                        pathData.type?.let { pathType ->
                                            mapFragment?.let { fragment ->
                                                val encodedPath = pathData.polyline ?: ""
                                                // Decodes an encoded polyline, coordinates are stored scaled by 1e5
                                                val decodedPath = synchronized(PolylineUtils) {
                                                    val points = ArrayList<ZLatLng>()
                                                    val length = encodedPath.length
                                                    var index = 0
                                                    var lat = 0
                                                    var lng = 0
                                                    // Every point needs at least one character for
                                                    // latitude and one for longitude, so the loop stops
                                                    // before the final character.
                                                    while (index < length - 1) {
                                                        var shift = 0
                                                        var result = 0
                                                        var chunk: Long
                                                        do {
                                                            // Subtracting 63 maps each character to 0..63. A
                                                            // value of 32 or more has the continuation bit set,
                                                            // so the do-while keeps reading chunks and shifts
                                                            // the low five bits left by 5 each time.
                                                            chunk = (encodedPath[index++].code - 63).toLong()
                                                            result = result or ((chunk and 0x1fL) shl shift).toInt()
                                                            shift += 5
                                                        } while (chunk >= 32L)
                                                        // An odd result marks a negative value. For example,
                                                        // a result of 3 gives (3 shr 1).inv() = -2, and a
                                                        // result of 4 gives 2. The value is added to the
                                                        // running total because each one is a difference
                                                        // from the last point.
                                                        lat += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
                                                        shift = 0
                                                        result = 0
                                                        do {
                                                            chunk = (encodedPath[index++].code - 63).toLong()
                                                            result = result or ((chunk and 0x1fL) shl shift).toInt()
                                                            shift += 5
                                                        } while (chunk >= 32L)
                                                        lng += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
                                                        // For example, an accumulated lat of 1234567 becomes
                                                        // 12.34567 degrees.
                                                        points.add(ZLatLng(lat / 100000.0, lng / 100000.0))
                                                    }
                                                    points
                                                }
                                                // drawRoute reads the decoded list from routePoints,
                                                // and the animation below does too.
                                                fragment.routePoints = decodedPath
                                                when (pathType) {
                                                    PathType.SOLID_ANIMATION -> {
                                                        // The grow animation runs only when a route polyline
                                                        // exists and is hidden. A null routePolyline gives
                                                        // null rather than false, so no animation runs in
                                                        // that case.
                                                        if (fragment.routePolyline?.isVisible == false) {
                                                            // A shared singleton holds both animator sets and
                                                            // both polylines. Each old set loses its listeners
                                                            // before end and cancel, so those calls do not fire
                                                            // stale listener callbacks, and then a fresh set
                                                            // replaces it.
                                                            val manager = PolylineManager.getInstance()
                                                            val map = fragment.googleMap
                                                            val points = fragment.routePoints
                                                            if (points != null && points.size != 0) {
                                                                val routeAnimatorSet = manager.primaryAnimator
                                                                if (routeAnimatorSet == null) {
                                                                    manager.primaryAnimator = AnimatorSet()
                                                                } else {
                                                                    routeAnimatorSet.removeAllListeners()
                                                                    manager.primaryAnimator?.end()
                                                                    manager.primaryAnimator?.cancel()
                                                                    manager.primaryAnimator = AnimatorSet()
                                                                }
                                                                val colorAnimatorSet = manager.secondaryAnimator
                                                                if (colorAnimatorSet == null) {
                                                                    manager.secondaryAnimator = AnimatorSet()
                                                                } else {
                                                                    colorAnimatorSet.removeAllListeners()
                                                                    manager.secondaryAnimator?.end()
                                                                    manager.secondaryAnimator?.cancel()
                                                                    manager.secondaryAnimator = AnimatorSet()
                                                                }
                                                                // The old polylines are removed before new ones are
                                                                // added, so repeated updates do not stack route
                                                                // lines on the map.
                                                                manager.secondaryPolyline?.remove()
                                                                manager.primaryPolyline?.remove()
                                                                val backgroundColor = PolylineManager.fadedBlueColor
                                                                // The faded background line starts with just the
                                                                // first point. The route animator extends it through
                                                                // the manager's "routeIncreaseForward" property,
                                                                // which ObjectAnimator sets by reflection on each
                                                                // frame.
                                                                manager.primaryPolyline = map.addPolyline(
                                                                    PolylineOptions()
                                                                        .add(points[0].toLatLng())
                                                                        .color(backgroundColor)
                                                                        .width(8f)
                                                                )
                                                                val foregroundColor = PolylineManager.solidBlueColor
                                                                val foregroundOptions = PolylineOptions()
                                                                    .add(points[0].toLatLng())
                                                                    .color(foregroundColor)
                                                                    .width(8f)
                                                                manager.polylineOptions = foregroundOptions
                                                                manager.secondaryPolyline = map.addPolyline(foregroundOptions)
                                                                // Reveals the foreground line over 2 s. With 250
                                                                // points at progress 40, count is 250 * 40 / 100 =
                                                                // 100, so subList(0, 100) is shown; at 100 all 250
                                                                // points are shown.
                                                                val progressAnimator = ValueAnimator.ofInt(0, 100)
                                                                progressAnimator.duration = 2000L
                                                                progressAnimator.interpolator = DecelerateInterpolator()
                                                                progressAnimator.addUpdateListener { animation ->
                                                                    val progress = animation.animatedValue as Int
                                                                    val count = points.size * progress / 100
                                                                    manager.secondaryPolyline?.points =
                                                                        points.subList(0, count).map { point -> point.toLatLng() }
                                                                }
                                                                progressAnimator.addListener(RouteProgressAnimatorListener(manager))
                                                                // Blends the foreground line from the faded colour
                                                                // to the solid colour over 1.2 s; ArgbEvaluator
                                                                // interpolates each channel.
                                                                val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), backgroundColor, foregroundColor)
                                                                colorAnimator.interpolator = AccelerateInterpolator()
                                                                colorAnimator.duration = 1200L
                                                                colorAnimator.addUpdateListener { animation ->
                                                                    manager.secondaryPolyline?.color = animation.animatedValue as Int
                                                                }
                                                                // Passes every decoded point as a keyframe, so over
                                                                // 1.6 s LatLngEvaluator moves the property along the
                                                                // whole route.
                                                                val routeAnimator = ObjectAnimator.ofObject(
                                                                    manager,
                                                                    "routeIncreaseForward",
                                                                    LatLngEvaluator(),
                                                                    *points.toTypedArray()
                                                                )
                                                                routeAnimator.interpolator = AccelerateDecelerateInterpolator()
                                                                routeAnimator.addListener(RouteForwardAnimatorListener(manager))
                                                                routeAnimator.duration = 1600L
                                                                // The same progressAnimator is placed in both sets.
                                                                // The primary set runs the route walk and then the
                                                                // reveal, while the secondary set runs the colour
                                                                // blend and then the reveal after a 400 ms start
                                                                // delay.
                                                                manager.primaryAnimator?.playSequentially(routeAnimator, progressAnimator)
                                                                manager.primaryAnimator?.addListener(RouteAnimatorSetListener(manager))
                                                                manager.secondaryAnimator?.playSequentially(colorAnimator, progressAnimator)
                                                                manager.secondaryAnimator?.startDelay = 400L
                                                                manager.secondaryAnimator?.addListener(ColorAnimatorSetListener(manager))
                                                                manager.primaryAnimator?.start()
                                                            }
                                                        }
                                                        // Runs for every SOLID_ANIMATION update, whether or
                                                        // not the animation above started.
                                                        fragment.drawRoute(fragment.routePoints)
                                                    }
                                                    else -> PolylineManager.getInstance().reset()
                                                }
                                                // When this flag is set, drawRoute runs only for
                                                // non-empty points with no visible route already
                                                // drawn. Otherwise it always runs, so
                                                // SOLID_ANIMATION may call drawRoute twice in one
                                                // update.
                                                if (PolylineUtils.drawOnlyIfRouteHidden) {
                                                    if (!fragment.routePoints.isNullOrEmpty()) {
                                                        val routePolyline = fragment.routePolyline
                                                        if (routePolyline == null || !routePolyline.isVisible) {
                                                            fragment.drawRoute(fragment.routePoints)
                                                        }
                                                    }
                                                } else {
                                                    fragment.drawRoute(fragment.routePoints)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Removes the road route. The path polylines are cleared only when the
                        // customer differs from the cached one, so an unchanged customer keeps its
                        // existing lines and the null check inside the initializer skips redrawing
                        // them.
                        PathType.AERIAL -> {
                            mapFragment?.routePolyline?.remove()
                            mapFragment?.routePolyline?.isVisible = false
                            mapFragment?.routePolyline = null
                            if (mapFragment?.cachedCustomerData != validCustomerDetails) {
                                mapFragment?.clearPathPolylines()
                            }
                            aerialPathInitializer = fun() {
                                mapFragment?.apply {
                                    // Both polylines below are added through mapHelper.map, so it
                                    // must point at the current map first.
                                    mapHelper.map = googleMap
                                    // Nothing is built if both polylines already exist. If only
                                    // one is missing, both are rebuilt and reassigned.
                                    if (secondPathPolyline == null || firstPathPolyline == null) {
                                        // Reads the restaurant and customer stored on the
                                        // fragment. If either is missing, pathData stays null and
                                        // neither polyline is built.
                                        val srcMarkerData = restaurantData
                                        val destMarkerData = customerData
                                        var pathData: AerialPathData? = null
                                        if (srcMarkerData != null && destMarkerData != null) {
                                            val src = LatLng(
                                                srcMarkerData.latitude ?: zero.toDouble(),
                                                srcMarkerData.longitude ?: zero.toDouble()
                                            )
                                            val dest = LatLng(
                                                destMarkerData.latitude ?: zero.toDouble(),
                                                destMarkerData.longitude ?: zero.toDouble()
                                            )
                                            pathData = AerialPathData(
                                                Coordinates(
                                                    src.latitude,
                                                    src.longitude
                                                ),
                                                Coordinates(dest.latitude, dest.longitude)
                                            )
                                        }
                                        pathData?.let { aerialPathData ->
                                            val polyOpts = PolylineOptions()
                                            val startLongitude: Double? = aerialPathData.source?.longitude
                                            val startLatitude: Double? = aerialPathData.source?.latitude
                                            val endLongitude: Double? = aerialPathData.destination?.longitude
                                            val endLatitude: Double? = aerialPathData.destination?.latitude
                                            // Builds a straight dashed grey line as 10,000 points
                                            // spaced distance/10000 apart along the start heading.
                                            // A 5 km path gives 0.5 m steps. The loop starts at i
                                            // = 1, so the last point sits exactly at the
                                            // destination and the start point itself is not added.
                                            firstPathPolyline = if (startLongitude != null && startLatitude != null && endLongitude != null && endLatitude != null) {
                                                val start = LatLng(startLatitude, startLongitude)
                                                val end = LatLng(endLatitude, endLongitude)
                                                val distance = SphericalUtil.computeDistanceBetween(start, end)
                                                val heading = SphericalUtil.computeHeading(start, end)
                                                val pattern = arrayListOf<PatternItem>(
                                                    Dash(20f),
                                                    Gap(15f)
                                                )
                                                val division = distance / 10000
                                                //Creating 10,000 points for animation
                                                for (i in 1..10000) {
                                                    polyOpts.add(SphericalUtil.computeOffset(start, i * division, heading))
                                                }
                                                polyOpts
                                                    .pattern(pattern)
                                                    .width(6f)
                                                    .geodesic(false)
                                                    .color(ResourceHelper.getColor(R.color.color_disabled_grey_with_alpha))
                                                polyOpts.startCap(RoundCap())
                                                polyOpts.endCap(RoundCap())
                                                mapHelper.map?.addPolyline(polyOpts)
                                            } else {
                                                null
                                            }

                                            val polyOpts2 = PolylineOptions()
                                            var polylineStart: LatLng? = null
                                            var polylineEnd: LatLng? = null
                                            if (aerialPathData.source != null && aerialPathData.destination != null) {
                                                polylineStart = LatLng(
                                                    aerialPathData.source?.latitude!!,
                                                    aerialPathData.source?.longitude!!
                                                )
                                                polylineEnd = LatLng(
                                                    aerialPathData.destination?.latitude!!,
                                                    aerialPathData.destination?.longitude!!
                                                )
                                            }
                                            // Arc geometry: with distance d, the midpoint lies d/2
                                            // along the heading, k = 0.9375 * d and j = 1.0625 *
                                            // d. For d = 1000 m, the centre is 937.5 m from the
                                            // midpoint and the arc radius is 1062.5 m.
                                            val distance = SphericalUtil.computeDistanceBetween(polylineStart, polylineEnd)
                                            val heading = SphericalUtil.computeHeading(polylineStart, polylineEnd)
                                            val midPoint: LatLng =
                                                SphericalUtil.computeOffset(polylineStart, distance * 0.50, heading)
                                            val k: Double = (1.0 - 0.0625) * (distance * 0.5) / (2 * 0.25)
                                            val j: Double = (1.0 + 0.0625) * (distance * 0.5) / (2 * 0.25)

                                            // Turns the heading by 90 degrees so the centre sits
                                            // to one side of the chord. A heading of 45 gives 135,
                                            // and -30 gives -120.
                                            val bearing = when {
                                                heading <= 0 && heading >= -180 -> heading - 90
                                                heading > 0 && heading <= 180 -> heading + 90
                                                else -> heading
                                            }

                                            val centre: LatLng = SphericalUtil.computeOffset(midPoint, k, bearing)
                                            val dashes = arrayListOf<PatternItem>(Dash(20f), Gap(15f))
                                            val bearingS = SphericalUtil.computeHeading(centre, polylineStart)
                                            val bearingE = SphericalUtil.computeHeading(centre, polylineEnd)
                                            // Splits the sweep between the directions to start and
                                            // end into 100 steps. For bearings 10 and 30 each step
                                            // is 0.2 degrees, so points run from 10.2 to 30.
                                            val headingInterval: Double = (bearingE - bearingS) / 100

                                            for (i in 1..100) {
                                                polyOpts2.add(SphericalUtil.computeOffset(centre, j, i * headingInterval + bearingS))
                                            }

                                            polyOpts2
                                                .pattern(dashes)
                                                .width(6f)
                                                .geodesic(false)
                                                .color(Color.BLACK)
                                            polyOpts2.startCap(RoundCap())
                                            polyOpts2.endCap(RoundCap())
                                            // The black dashed arc is also the track for the
                                            // aerial rider, so its points are copied into ZLatLng
                                            // form below.
                                            secondPathPolyline = mapHelper.map?.addPolyline(polyOpts2)
                                            val emptyRoutePoints =
                                                secondPathPolyline?.points?.map { latLng -> ZLatLng(latLng.latitude, latLng.longitude) }?.let { ArrayList(it) }

                                            emptyRoutePoints?.let { emptyRoutePoints ->
                                                val riderI = riderData
                                                // The rider is placed on the arc only when
                                                // aerialPathCovered exceeds 1.0. The value is capped
                                                // at 100, and index = covered / 100 * (size - 1).
                                                // With 100 arc points, 50 gives 49.5, truncated to
                                                // 49, while 250 is capped to 100 and gives index 99.
                                                if ((riderI?.aerialPathCovered ?: 0.0) > 1.0) {
                                                    riderData?.let { riderData ->
                                                        CrystalMapFragment.getMarkerDrawableId(DrawableResources.AERIAL_RIDER)?.let { markerId ->
                                                            val drawable = ResourceHelper.getDrawable(markerId)
                                                            drawable?.let { markerDrawable ->
                                                                val markerWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.size_64)
                                                                val markerHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.size_64)
                                                                val maxCoveredDistance = 100.0
                                                                val aerialPathCoveredInZoom = if (riderData.aerialPathCovered != null && riderData.aerialPathCovered!! > maxCoveredDistance) maxCoveredDistance else riderData.aerialPathCovered ?: 1.0
                                                                val riderPositionIndex = (aerialPathCoveredInZoom / maxCoveredDistance * (emptyRoutePoints.size - 1)).toInt()
                                                                riderData.apply {
                                                                    latitude = emptyRoutePoints[riderPositionIndex].latitude
                                                                    longitude = emptyRoutePoints[riderPositionIndex].longitude
                                                                }

                                                                // The rider icon bitmap is cached on the fragment
                                                                // and built only once, from the marker layout sized
                                                                // to 64 with an empty title. If the activity is
                                                                // destroyed it stays null, and updateRider still
                                                                // runs with a null bitmap.
                                                                if (bitmap == null) {
                                                                    bitmap = (if (!isActivityDestroyed(activity)) {
                                                                        val iconView = LayoutInflater.from(activity).inflate(R.layout.item_marker_maps, null, false)
                                                                        iconView.findViewById<ImageView>(R.id.marker).apply {
                                                                            val layoutParams = layoutParams
                                                                            layoutParams.width = markerWidth
                                                                            layoutParams.height = markerHeight
                                                                            this.layoutParams = layoutParams
                                                                        }
                                                                        createIconBitmap(
                                                                            view = iconView,
                                                                            title = "",
                                                                            textBgColor = ContextCompat.getColor(
                                                                                activity,
                                                                                R.color.sushi_absolute_black
                                                                            ),
                                                                            textColor = ContextCompat.getColor(
                                                                                activity,
                                                                                R.color.color_white
                                                                            ),
                                                                            bitmapImage = markerDrawable,
                                                                            bitmap = null
                                                                        )
                                                                    } else {
                                                                        null
                                                                    })?.makeIcon()
                                                                }
                                                                updateRider(riderData, bitmap)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The initializer runs and is cleared only when a fragment exists.
                            aerialPathInitializer?.apply {
                                mapFragment?.let {
                                    invoke()
                                    aerialPathInitializer = null
                                }
                            }
                        }

                        else -> {
                            // Any other path type removes the road route and the path polylines,
                            // but only once the map is ready.
                            if (mapFragment?.isMapReady() == true) {
                                mapFragment?.routePolyline?.remove()
                                mapFragment?.routePolyline?.isVisible = false
                                mapFragment?.routePolyline = null
                                mapFragment?.clearPathPolylines()
                            }
                        }
                    }
                }
            } ?: mapFragment?.apply {
                pathData = null
                routePolyline?.remove()
                routePolyline?.isVisible = false
                routePolyline = null
                PolylineManager.getInstance().reset()
            }

            if (data.riderDetails?.tag == null && data.riderDetails?.icon == null) {
                mapFragment?.apply {
                    tagData = null
                    markerInfoWindowData = null
                }
            }

            data.customerDetails?.takeIf {
                it.latitude != null
                        && it.longitude != null
                        && (data.riderDetails == null
                        && data.restaurantDetails == null
                        && it.circle != null)
            }?.apply {
                mapFragment?.updateAccuracyCircle(this)
            }


            data.directionsButton?.let {
                updateDirectionsButton(it)
                updateOrderTimer(data.offersData?.timelineDataV2)
                it.clickAction?.let { action ->
                    directionsButton.setOnClickListener(MapButtonClickListener(this, action, it))
                }
            } ?: run {
                directionsButton.visibility = GONE
                directionsButton.setOnClickListener(null)
                resetButton.setMarginsIfChangedWithDefaults(
                    end = resources.getDimension(R.dimen.sushi_spacing_page_side).toInt()
                )
            }

            data.ifPickupOrder?.let { ifPickupOrder ->
                mapFragment?.run {
                    if (userData == null) {
                        userData = ifPickupOrder
                        if (PermissionHelper.ensureLocationPermission(activity, false) == true) {
                            if (isMapReady()) {
                                googleMap.isMyLocationEnabled = true
                            }
                        }
                    }
                } ?: run {
                    mapFragment?.disableMyLocation()
                }
            } ?: run {
                mapFragment?.disableMyLocation()
            }

            if (mapFragment?.isMapReady() == true && !isMarkerOverlayHidden) {
                mapFragment?.updateCamera()
            }

            val interactionDisabled = data.shouldDisableMapInteraction?.takeIf { it }?.also {
                if (areGesturesEnabled == true) {
                    areGesturesEnabled = false
                    mapFragment?.googleMap?.uiSettings?.setAllGesturesEnabled(false)
                    mapFragment?.run {
                        mTouchLayout?.let {
                            it.setOnDragListener(TouchListener { })
                            dragListener = null
                        }
                        mTouchLayout = null
                    }
                }
            }
            if (interactionDisabled == null && areGesturesEnabled == false) {
                areGesturesEnabled = true
                mapFragment?.configureUiSettings()
                mapFragment?.run {
                    mTouchLayout?.setOnDragListener(dragListener)
                }
            }
            data.minimumZoomLevel?.toInt()?.also {
                mapFragment?.googleMap?.setMinZoomPreference(it.toFloat())
            }
        }

        // Applies the update immediately when possible. Otherwise the map-ready callback set in
        // init runs it later.
        if (mapFragment?.isMapReady() == true) {
            pendingMapDataUpdate?.invoke()
            pendingMapDataUpdate = null
        }
        // Runs on every non-null update, even when the closure is still waiting for the map.
        resetButton.visibility = View.GONE
    }

    /**
     * Logs an impression on every call, shows the button and paints its background and border from
     * the data, falling back to white and indigo. Text is bound only when given, so a null text
     * keeps the previous label. The reset button's end margin shrinks to sit beside the button.
     */
    private fun setDirectionsButtonData(data: ButtonData) {
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data)
        directionsButton.visibility = VISIBLE
        directionsButton.setStrokedRoundedBackground(
            bgColor = context.resolveColorData(data.bgColor) ?: ContextCompat.getColor(context, R.color.color_white),
            cornerRadii = FloatArray(8) { cornerRadius },
            strokeColor = context.resolveColorData(data.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_indigo_200),
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )
        data.text?.let {
            directionButtonText.bindTextDataWithDefaults(
                data = ZTextData.Companion.create(
                    42,
                    TextData(
                        text = it,
                        color = data.color
                    ),
                    defaultTextColor = R.color.sushi_grey_600
                )
            )
        }
        directionButtonPrefixIcon.setIconDataWithFallback(iconData = data.prefixIcon)
        resetButton.setMarginsIfChangedWithDefaults(end = resources.getDimension(R.dimen.sushi_spacing_macro).toInt())
    }

    /**
     * Hides the countdown label and its separator when the shared timer finishes.
     */
    override fun onFinish(timerData: TimerData) {
        directionButtonText2.visibility = GONE
        verticalSeparatorView.visibility = GONE
    }

    override fun onTick(millisUntilFinished: Long, timerData: TimerData) {
        // endTime is in seconds and null counts as 0, so ticks below that threshold leave the
        // label unchanged.
        if (millisUntilFinished >= (timerData.endTime ?: 0L) * 1000L) {
            // Hours wrap at 24. For example, 3,725,000 ms gives 1 h 2 min 5 s, shown as
            // "01:02:05".
            val timeHr = millisUntilFinished / 3600000 % 24
            val timeMin = millisUntilFinished / 60000 % 60
            val timeSec = millisUntilFinished / 1000 % 60
            verticalSeparatorView.visibility = VISIBLE
            // The "00" pattern pads each part to two digits.
            val numberFormat = DecimalFormat("00")
            val text = if (timeHr > 0)
                "${numberFormat.format(timeHr)}:${numberFormat.format(timeMin)}:${numberFormat.format(timeSec)}"
            else "${numberFormat.format(timeMin)}${numberFormat.format(timeSec)}"
            directionButtonText2.setMarkdownTextDataWithDefaults(
                data = ZTextData.Companion.create(22, TextData(text = text))
            )
        }
    }

    /**
     * With the "exit_crystal_explorer" action, taps run the given Runnable instead of any earlier
     * handler. The view then unsubscribes from the named timer and hides the countdown, and
     * updates the button only when the data has non-empty text.
     */
    fun setupDirectionsButton(timerId: String?, timerListener: Runnable?, data: ButtonData?) {
        if (data != null
            && data.clickAction != null
            && data.clickAction?.actionType != null
            && data.clickAction?.actionType == "exit_crystal_explorer"
        ) {
            directionsButton.setOnClickListener {
                timerListener?.run()
            }
        }
        timerId?.let { id ->
            GlobalTimer.getTimer(id)?.removeSubscriber(this)
        }
        verticalSeparatorView.visibility = GONE
        directionButtonText2.visibility = GONE
        if (!data?.text.isNullOrEmpty()) {
            updateDirectionsButton(data)
        }
    }

    /**
     * Reads the first timeline item's snippet, which must be a SnippetItemListResponse whose first
     * item is a V2ImageTextSnippetType79Data with a non-empty id. If any step fails, visibility is
     * left as it was.
     */
    fun updateOrderTimer(v2: TimelineDataV2?) {
        val timerSnippetData = (v2?.orderStatusTimelineData?.let {
                it.getItemAt(0)?.snippetData
        }) as? SnippetItemListResponse<*>
        (timerSnippetData?.itemList?.let {
            it.getItemAt(0) as? V2ImageTextSnippetType79Data
        })?.let { timerData ->
            timerData.id?.takeIf { it.isNotEmpty() }?.let { id ->
                val timer = GlobalTimer.getTimer(id)?.takeIf {
                    !(timerData.rightContainer?.timerData?.shouldShowTimer == false)
                }
                if (timer != null) {
                    directionButtonText2.minWidth = resources.getDimensionPixelOffset(R.dimen.size_40)
                    directionButtonText2.visibility = VISIBLE
                    verticalSeparatorView.visibility = VISIBLE
                    // Once subscribed, the timer drives onTick and onFinish on this view.
                    timer.addSubscriber(this)
                } else {
                    verticalSeparatorView.visibility = GONE
                    directionButtonText2.visibility = GONE
                }
            }
        }
    }

    /**
     * The button is shown only with data, a ready map, and the stored "current_pip_mode"
     * preference false (it defaults to false). Every other case hides it.
     */
    fun updateDirectionsButton(data: ButtonData?) {
        if (data != null) {
            if (mapFragment?.isMapReady() == true && !SharedPrefs.getBoolean("current_pip_mode", false)) {
                setDirectionsButtonData(data)
                return
            }
        }
        directionsButton.visibility = GONE
    }

    fun setDirectionButtonVisibility(isVisible: Boolean) {
        directionsButton.visibility = when(isVisible) {
            true -> VISIBLE
            else -> GONE
        }
    }

    /** Fits the camera to the current markers and route again, once the map is ready. */
    fun centerMap(@Suppress("UNUSED_PARAMETER") signal: Void?) {
        // Before the map is ready this does nothing and queues nothing.
        mapFragment?.takeIf { it.isMapReady() }?.updateCamera()
    }

    /** While the map loads, its reset and directions buttons take no taps. */
    fun setLoading(isLoading: Boolean?) {
        // A null value counts as not loading, so both buttons stay enabled.
        resetButton.isEnabled = isLoading != true
        directionsButton.isEnabled = isLoading != true
    }

    /**
     * Wraps the listener so drags are forwarded through this view. The wrapper is stored as
     * dragListener even without a touch layout, so gesture re-enabling in setMapData can attach it
     * later.
     */
    fun setMapDragListener(listener: TouchListener?) {
        mapFragment?.apply {
            (MapTouchForwarder(this@CrystalMapView, listener)).also {
                mTouchLayout?.setOnDragListener(it)
                dragListener = it
            }
        }
    }

    /**
     * Returns pixel coordinates within the map, or null when the fragment, either coordinate, the
     * map or its projection is missing.
     */
    fun toScreenPoint(markerData: MarkerData2): Point? =
        if (mapFragment != null && markerData.latitude != null && markerData.longitude != null) {
            mapFragment?.googleMap?.projection?.toScreenLocation(
                LatLng(markerData.latitude!!, markerData.longitude!!)
            )
        } else {
            null
        }

    /**
     * Drops the callbacks and neutralises dragging, then releases the fragment. The fragment is
     * removed unless the activity is finishing or destroyed; commitAllowingStateLoss allows the
     * removal after state has been saved. With no activity, the safe-call chain does nothing.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cameraHelper = null
        clickListener = null
        zoomHelper = null
        mapFragment?.run {
            mTouchLayout?.let {
                it.setOnDragListener(TouchListener { })
                dragListener = null
            }
            mTouchLayout = null
        }
        mapFragment?.release()
        mapFragment?.let { fragment ->
            val activity = findActivity(context)
            if (activity == null || !activity.isDestroyed && !activity.isFinishing) {
                activity?.fragmentManager
                    ?.beginTransaction()
                    ?.remove(fragment)
                    ?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Removes markers, routes, the accuracy circle and listeners, turns off gestures, and then
     * frames the camera on the customer alone.
     */
    fun clearMap() {
        resetButton.visibility = View.GONE
        mapFragment?.googleMap?.setOnCameraIdleListener(null)
        mapFragment?.googleMap?.uiSettings?.setAllGesturesEnabled(false)
        mapFragment?.accuracyCircle?.remove()
        mapFragment?.clearPathPolylines()
        mapFragment?.run {
            tagData = null
            markerInfoWindowData = null
            pathData = null
            routePolyline?.remove()
            routePolyline?.isVisible = false
            routePolyline = null
            PolylineManager.getInstance().reset()
        }
        mapFragment?.run {
            routePolyline?.remove()
            routePolyline?.isVisible = false
            routePolyline = null
        }
        mapFragment?.clearRestaurant()
        mapFragment?.clearRider()
        mapFragment?.run {
            destinationMarker?.remove()
            destinationMarker = null
            destinationDetails = null
            destinationInfoView = null
        }
        mapFragment?.run {
            // The cast picks the setOnDragListener overload that takes a TouchListener, since a
            // bare null would be ambiguous between overloads.
            mTouchLayout?.setOnDragListener(null as TouchListener?)
            dragListener = null
        }
        mapFragment?.run {
            userData = null
        }
        mapFragment?.apply {
            val bounds: LatLngBounds?
            val customerData = customerData
            val localZoomLevel = zoomLevel
            try {
                // Bounds are built from the customer only. A single point gives equal corners, so
                // distance 0 selects the centre-and-zoom branch. Spans of 50 m or less use the
                // stored zoom or the default, and wider spans fit the bounds with padding. The
                // first camera moves instantly and clears isFirstCamera; later ones animate.
                bounds = computeBounds(customerData, null, null, null, null, null, null, null)
                val distance =
                    SphericalUtil.computeDistanceBetween(bounds.southwest, bounds.northeast).toInt()
                if (distance in 0..50 && isFirstCamera.not()) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, localZoomLevel ?: CrystalMapFragment.DEFAULT_ZOOM))
                } else if (distance in 0..50 && isFirstCamera) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, localZoomLevel ?: CrystalMapFragment.DEFAULT_ZOOM))
                    isFirstCamera = false
                } else if (isFirstCamera.not()) {
                    var cancelableCallback: com.google.android.gms.maps.GoogleMap.CancelableCallback? = null
                    // The callback receives the fragment and no extra argument, and it is notified
                    // when the animated bounds move finishes or is cancelled.
                    cancelableCallback = CrystalMapCameraCallback(
                        this, null
                    )

                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(bounds, getCameraPadding()),
                        cancelableCallback
                    )
                } else {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, getCameraPadding()))
                    isFirstCamera = false
                }
            } catch(e: Exception) {
                // Any failure while computing bounds or moving the camera is logged, and the
                // camera stays where it was.
                com.zomato.crystal.data.ResourceHelper.logException(e)
            }
        }
    }
}
