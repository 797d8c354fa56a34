/*
 * Draws a delivery-tracking view on a Google Map: restaurant, customer and rider markers, a route
 * polyline, an optional accuracy circle around the customer, and rider movement animated from one
 * reported position to the next. onCreateView requests the map, and onMapReady stores it in the
 * lateinit googleMap field; nearly every other method reads that field, so they must run after
 * onMapReady. The update*Marker methods build markers through the companion createMarker, which
 * turns an inflated view into a bitmap icon. fitCameraToBounds frames the markers and route and
 * then hands the rider data to animateRoute. animateRoute keeps the movement state (pathPoints,
 * animatedPath, segmentFractions, moveAnimator, updateCount) together with timing fields on
 * GeoPathUtils. The two inner info-window adapters draw the rider's tag or card from tagData and
 * markerInfoWindowData, which must be set before a window is shown.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.camera.camera2.internal.k0
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.CrystalMapViewConfigData
import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.calvizo.calvizoCommonsKit.base.data.MapPathData
import com.calvizo.calvizoCommonsKit.base.data.MarkerInfoWindowData
import com.calvizo.calvizoCommonsKit.base.data.PathType
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.ui.IconGenerator
import com.library.zomato.ordering.utils.CommonUtils2
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper.calvizoCommonsKitCallback
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setStrokedRectBackground
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getColorWithAlphaResolved
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setRoundedBackground

import kotlin.math.abs
import kotlin.math.max

class DeliveryMapFragment : MapContainerFragment(), OnMapReadyCallback {
    companion object {
        /**
         * Zoom used when the framed area is 50 m across or less: 16 on API 22 (LOLLIPOP_MR1) and
         * 18 on every other API level.
         */
        val DEFAULT_ZOOM =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                16.0f
            } else {
                18.0f
            }

        /**
         * Turns the given view into a bitmap icon, adds it to fragment.googleMap as a flat marker
         * at latLng and returns what addMarker returns. If turning the bitmap into a descriptor
         * throws, the exception is logged and the method calls itself once with a newly inflated
         * default layout (rider or plain), a null bitmap and isRetry set. If that second attempt
         * also fails, the marker is added without the custom icon. The fragment must be attached,
         * because the fallback inflation reads activity!!.
         */
        fun createMarker(
            fragment: DeliveryMapFragment,
            view: View,
            title: String?,
            textColor: Int,
            backgroundColor: Int,
            drawable: Drawable?,
            latLng: ZLatLng,
            bitmap: Bitmap? = null,
            anchorU: Float = 0.5f,
            anchorV: Float = 0.5f,
            isRider: Boolean,
            isRetry: Boolean = false,
            isOverlay: Boolean = false,
        ): Marker? {
            // Overlay markers use the view exactly as inflated, on a transparent background, and
            // only setMarkerImage runs on them. Other markers go through createMarkerIcon, which
            // also copies the background of the view's marker image.
            val iconGenerator = if (isOverlay) {
                IconGenerator(view.context).apply {
                    fragment.setMarkerImage(null, drawable, view)
                    setBackground(ColorDrawable(ContextCompat.getColor(view.context, R.color.color_transparent)))
                    setContentView(view)
                }
            } else {
                fragment.createMarkerIcon(view, title, textColor, backgroundColor, drawable, bitmap)
            }

            // A coordinate of exactly 0.0 on either axis counts as "no location". For example,
            // ZLatLng(12.9, 0.0) still sets the position but starts the marker hidden.
            val visible = latLng.latitude != 0.0 && latLng.longitude != 0.0
            // The info window sits at the top centre of the icon. The icon itself is anchored at
            // (anchorU, anchorV), which defaults to its centre.
            val options = MarkerOptions()
                .position(latLng.toLatLng())
                .flat(true)
                .visible(visible)
                .infoWindowAnchor(0.5f, 0f)
                .anchor(anchorU, anchorV)

            // makeIcon lays out and draws the content view. It runs outside the try, so a failure
            // here is not caught by the retry path.
            val icon = iconGenerator.makeIcon()
            try {
                options.icon(BitmapDescriptorFactory.fromBitmap(icon))
            } catch (ex: Exception) {
                calvizoCommonsKitCallback.logAndPrintException(ex)
                // The fallback reads activity!!, so it needs the fragment to be attached to an
                // activity.
                val fallbackView = LayoutInflater.from(fragment.activity!!).inflate(
                    if (isRider) {
                        R.layout.qd_item_rider_marker_maps
                    } else {
                        R.layout.qd_item_marker_maps
                    },
                    null,
                    false
                )
                // Retry once with a freshly inflated default marker layout
                if (!isRetry) {
                    return createMarker(
                        fragment, fallbackView, title, textColor, backgroundColor, drawable, latLng, null,
                        anchorU, anchorV, isRider, true
                    )
                }
            }

            // Rider and overlay markers get z-index 6, so they draw above the restaurant and
            // customer markers, which stay at 0.
            if (isRider || isOverlay) {
                options.zIndex(6f)
            } else {
                options.zIndex(0f)
            }

            // Throws if onMapReady has not yet set googleMap.
            return fragment.googleMap.addMarker(options)
        }
    }

    /**
     * Tag that FlagInfoWindowAdapter draws. updateRiderMarker sets it when the rider data carries
     * a tag, and resetState clears it.
     */
    var tagData: TagData? = null
    /**
     * animateRoute compares the first reported point with this value and skips the animation when
     * both coordinates match. clearRider resets it to null.
     */
    var previousPosition: ZLatLng? = null
    /**
     * Card content read by CardInfoWindowAdapter. updateRiderMarker sets it whenever the rider
     * data has infoWindowData.
     */
    var markerInfoWindowData: MarkerInfoWindowData? = null
    /**
     * Created in onCreateView only when a container is passed. It is cancelled and removed in
     * resetState and onDestroy.
     */
    var mapOverlay: PolylineAnimationState? = null
    /**
     * Route that new rider positions are snapped against. It becomes emptyPath on the first update
     * and whenever a position lies too far from the path.
     */
    var pathPoints: List<ZLatLng>? = null

    /**
     * Reused drawable that FlagInfoWindowAdapter fills through setStrokedRectBackground every time
     * the window is rendered.
     */
    var markerBackground: GradientDrawable = GradientDrawable()
    /**
     * Animator for the rider's current move. Before it is replaced (animateRoute), cleared
     * (clearRider) or the fragment is destroyed (onDestroy), its listeners are removed and it is
     * cancelled.
     */
    var moveAnimator: ValueAnimator = ValueAnimator()
    /**
     * The first camera fit jumps with moveCamera and later fits animate. resetState sets this back
     * to true.
     */
    var firstCameraMove = true
    /**
     * The restaurant pin drawable is chosen from the host app type when the fragment is
     * constructed.
     */
    var mapConfig: CrystalMapViewConfigData = CrystalMapViewConfigData(
        if (HostAppState.getHostAppType() == HostAppType.CALVIZO) {
            R.drawable.qd_blikit_store_pin
        } else {
            R.drawable.z_grocery_store_pin
        }
    )

    var bitmap: Bitmap? = null
    var routeHelper: MapConfig2 = MapConfig2()

    /**
     * Left, top and right padding, last set by onMapReady or updateBounds. No field keeps the
     * bottom padding.
     */
    var paddingLeft = 0
    var paddingRight = 0
    var paddingTop = 0
    /**
     * anchorX and anchorY are read by CardInfoWindowAdapter to decide which corner of the card is
     * squared.
     */
    var anchorX = 0f
    var anchorY = 0f
    /**
     * Set the first time CardInfoWindowAdapter renders. While it is null, updateRiderMarker shows
     * and then hides the overlay's info window so that the view gets created.
     */
    var infoWindowView: View? = null
    /**
     * The rider marker's inflated view. Its width and height size the overlay view in
     * updateRiderMarker.
     */
    var riderMarkerView: View? = null
    var riderInfoView: View? = null
    var mapListener: CrystalMapView.OnActionListener? = null

    val transparentBackground: GradientDrawable = GradientDrawable()

    /**
     * Cached customer position. computeBounds refreshes it from the marker only when the cache is
     * null or customerData no longer equals previousCustomerData.
     */
    var customerLatLng: LatLng? = null
    /**
     * Cached restaurant position, taken from the marker the first time computeBounds needs it.
     */
    var restaurantLatLng: LatLng? = null
    /**
     * Incremented once per animated rider move.
     */
    var pathVersion = 0
    /**
     * Cumulative share of animatedPath's length reached at each vertex, rising from 0.0 to 1.0,
     * used to interpolate the marker along the path.
     */
    var segmentFractions: ArrayList<Double> = ArrayList()
    /**
     * Points the rider marker follows during the current animation.
     */
    var animatedPath: ArrayList<ZLatLng> = ArrayList()
    var emptyPath: ArrayList<ZLatLng> = ArrayList()
    /**
     * Number of changed rider positions since clearRider. When it is 1, the marker is placed
     * directly instead of animated.
     */
    var updateCount = 0
    var restaurantMarker: Marker? = null

    var customerMarker: Marker? = null

    var currentInfoWindowAdapter: GoogleMap.InfoWindowAdapter? = null
    var riderMarker: Marker? = null
    var riderInfoMarker: Marker? = null

    var restaurantData: MarkerData? = null

    var customerData: MarkerData? = null
    /**
     * The customerData value that customerLatLng was last cached from.
     */
    var previousCustomerData: MarkerData? = null
    var riderData: MarkerData? = null
    /**
     * disableMyLocation only acts while this is non-null, and it clears the field each time it
     * runs.
     */
    var locationPendingData: MarkerData? = null
    var routePolyline: Polyline? = null
    var secondaryPolyline: Polyline? = null
    var tertiaryPolyline: Polyline? = null
    var pathData: MapPathData? = null
    lateinit var googleMap: GoogleMap
    var onUpdateListener: CrystalMapView.OnHideListener? = null
    var onCameraListener: CrystalMapView.OnCompleteListener? = null
    var lastZoom: Float? = null
    /**
     * Last camera bearing seen by the camera-idle listener, so that only a change in bearing
     * re-shows the rider info window.
     */
    var lastBearing: Float? = null
    var customerCircle: Circle? = null
    var currentPosition: LatLng? = null

    /**
     * Moves the rider marker to the first point of markerData's path, or to its latitude and
     * longitude when the path is empty (0.0 when missing). Nothing moves when that point equals
     * previousPosition. The first changed point is placed without animation. Later points snap
     * onto the route when they are close to it; otherwise they take a straight segment. A
     * ValueAnimator then plays along the resulting path, with per-frame work and the end handled
     * by MarkerAnimationUpdater and MarkerAnimatorListener. onUpdateListener.onHidden runs on
     * every call with non-null data.
     */
    fun animateRoute(markerData: MarkerData?) {
        if (markerData == null) return
        val latLngArrayList = markerData.getPathPoints()
        // The list returned by getPathPoints is changed in place here when it is empty, so a
        // single point always exists for the index reads below.
        if (latLngArrayList.isEmpty()) {
            latLngArrayList.add(ZLatLng(markerData.latitude ?: 0.0, markerData.longitude ?: 0.0))
        }

        val pingId = markerData.trackingData?.pingId

        // previousPosition is null after clearRider, so the comparison to null coordinates counts
        // as a change and the update goes ahead.
        if (latLngArrayList[0].latitude != previousPosition?.latitude ||
            latLngArrayList[0].longitude != previousPosition?.longitude
        ) {
            updateCount++

            var duration: Int

            val currentTimeMillis = System.currentTimeMillis()
            // Time since the last accepted update, measured from GeoPathUtils.startTimeMillis. A
            // gap under 500 ms in either direction gets a fixed 1000 ms move, and startTimeMillis
            // is left alone, so the next gap is measured from the older start.
            GeoPathUtils.lastUpdateTime = currentTimeMillis - GeoPathUtils.startTimeMillis

            if (abs(GeoPathUtils.lastUpdateTime) < 500L) {
                duration = 1000
            } else {
                val elapsed = currentTimeMillis - GeoPathUtils.startTimeMillis
                GeoPathUtils.lastUpdateTime = elapsed
                GeoPathUtils.startTimeMillis = currentTimeMillis

                // Smooth the animation duration against the previous one, clamped to the allowed range
                val minDuration = GeoPathUtils.minIntervalMs
                val smoothingFactor = GeoPathUtils.smoothingFactor
                // Blends the previous duration (kept in maxIntervalMs) with the new gap, then
                // lengthens the result by 20% and floors it at minIntervalMs. For example, with a
                // smoothing factor of 0.5, a previous duration of 2000 and a gap of 3000, the
                // blend is 2500, which becomes 3000 after the ×1.2.
                duration = max(
                    minDuration,
                    (((1 - smoothingFactor) * GeoPathUtils.maxIntervalMs + elapsed * smoothingFactor) * 1.2f).toInt()
                )

                // A gap longer than slowIntervalMs collapses the move to minIntervalMs. Shorter
                // gaps are capped at fastIntervalMs.
                if (GeoPathUtils.lastUpdateTime > GeoPathUtils.slowIntervalMs) {
                    duration = GeoPathUtils.minIntervalMs
                } else {
                    val maxDuration = GeoPathUtils.fastIntervalMs
                    if (duration > maxDuration) {
                        duration = maxDuration
                    }
                }
                // Stores the chosen duration as the "previous" value for the next blend.
                GeoPathUtils.maxIntervalMs = duration
            }

            val zLatLng = ZLatLng(latLngArrayList[0].latitude, latLngArrayList[0].longitude)
            // updatePolyline returns at once for an empty list. On this first change, the rider
            // and its overlay are therefore placed straight at the point, and pathPoints is reset.
            if (updateCount == 1) {
                updatePolyline(emptyPath)
                pathPoints = emptyPath
                riderMarker?.setAnchor(0.5f, 0.5f)
                currentPosition = zLatLng.toLatLng()
                riderMarker?.position = zLatLng.toLatLng()
                riderInfoMarker?.position = zLatLng.toLatLng()
            } else {
                var riderLatLng = latLngArrayList[0]
                // When there is no rider marker, the current position falls back to (0.0, 0.0).
                var markerLatLng = riderMarker?.position?.let { position -> ZLatLng(position) } ?: ZLatLng(0.0, 0.0)

                // Shortest distance from the new rider position to any segment of the path
                val path = pathPoints
                // -1.0 marks "no segment measured". A path with fewer than two points skips the
                // loop and keeps -1.0.
                var minDistance = -1.0
                if (path != null) {
                    for (index in 0 until path.size - 1) {
                        val distance = CommonUtils2.distanceFromPointToSegment(
                            riderLatLng.toLatLng(),
                            path[index].toLatLng(),
                            path[index + 1].toLatLng()
                        )
                        if (minDistance == -1.0 || distance < minDistance) {
                            minDistance = distance
                        }
                    }
                }

                val isSnapped: Boolean
                // The position snaps to the route when the nearest segment is no more than 50.0
                // away (in the units distanceFromPointToSegment returns) and the update falls
                // within 120 s of startTimeMillis. The -1.0 "no segment" value also passes. For
                // example, a distance of 30 snaps and a distance of 80 does not.
                if (!(minDistance > 50.0) &&
                    System.currentTimeMillis() - GeoPathUtils.startTimeMillis <= 120000L
                ) {
                    riderLatLng = GeoPathUtils.nearestPointOnPath(riderLatLng, pathPoints)
                    markerLatLng = GeoPathUtils.nearestPointOnPath(markerLatLng, pathPoints)
                    isSnapped = true
                } else {
                    // Off the route: the route is dropped, GeoPathUtils.enabled is set, and the
                    // move takes a fixed 1000 ms.
                    pathPoints = emptyPath
                    GeoPathUtils.enabled = true
                    duration = 1000
                    isSnapped = false
                }

                // When GeoPathUtils.enabled is false, the new point is placed into the route
                // itself. When it is true, the marker moves along a straight two-point path from
                // where it is now.
                val newPath = if (!GeoPathUtils.enabled) {
                    GeoPathUtils.insertPointIntoPath(riderLatLng, pathPoints, false)
                } else {
                    val twoPointPath = ArrayList<ZLatLng>()
                    twoPointPath.add(markerLatLng)
                    twoPointPath.add(riderLatLng)
                    GeoPathUtils.insertPointIntoPath(riderLatLng, twoPointPath, false)
                }
                animatedPath = newPath

                // Insert current marker position into animated path for smooth forward interpolation
                animatedPath = GeoPathUtils.insertPointIntoPath(markerLatLng, newPath, true)

                GeoPathUtils.insertPointIntoPath(riderLatLng, pathPoints, true)

                val target = animatedPath
                val fractions = ArrayList<Double>()
                var total = 0.0
                // Running distance sums in metres. For example, legs of 30 m and 10 m give [0, 30,
                // 40], which normalise to [0, 0.75, 1.0].
                fractions.add(0.0)
                for (index in 0 until target.size - 1) {
                    total += com.google.maps.android.SphericalUtil.computeDistanceBetween(
                        target[index].toLatLng(),
                        target[index + 1].toLatLng()
                    )
                    fractions.add(total)
                }

                // Normalize to 0..1
                for (index in 0 until fractions.size) {
                    // If every point is the same, total is 0 and all fractions stay 0.0, which
                    // avoids dividing by zero.
                    if (total != 0.0) {
                        fractions[index] = fractions[index] / total
                    }
                }
                segmentFractions = fractions

                // Listeners are removed before cancel, so the superseded animator's end and cancel
                // callbacks never reach MarkerAnimatorListener.
                moveAnimator.run {
                    removeAllUpdateListeners()
                    removeAllListeners()
                    cancel()
                }
                // Animates a progress value from 0 to 1 at constant speed. The updater maps this
                // progress onto animatedPath through segmentFractions.
                val animator = ValueAnimator.ofFloat(0f, 1f)
                moveAnimator = animator
                animator.duration = duration.toLong()
                moveAnimator.interpolator = LinearInterpolator()
                val firstPoint = CommonExtensions.getOrNull(0, latLngArrayList)
                // Receives the raw reported point along with the duration and the snap flag.
                moveAnimator.addUpdateListener(
                    MarkerAnimationUpdater(
                        this,
                        firstPoint,
                        duration,
                        isSnapped
                    )
                )
                // Receives the ping id for the end-of-move handling.
                moveAnimator.addListener(
                    MarkerAnimatorListener(
                        this,
                        pingId,
                        isSnapped
                    )
                )
                moveAnimator.start()

                pathVersion++
            }
        }

        // Called on every non-null update, whether or not the rider moved.
        onUpdateListener?.onHidden()
    }

    /**
     * Does nothing before the map is ready. It turns every gesture on and then tilt and rotate
     * back off, while the compass, my-location button, indoor picker and map toolbar stay hidden.
     */
    fun applyUiSettings() {
        if (!::googleMap.isInitialized) return
        val uiSettings = googleMap.uiSettings
        uiSettings.apply {
            setAllGesturesEnabled(true)
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isIndoorLevelPickerEnabled = false
            isMapToolbarEnabled = false
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = false
        }
    }

    /**
     * Builds the accuracy circle from markerData. The centre defaults to 0.0 for a missing
     * coordinate and the radius to 0 metres when there is no circle data. Stroke and fill colours
     * are resolved from the circle's colour data.
     */
    fun buildCircleOptions(markerData: MarkerData): CircleOptions {
        val options = CircleOptions()
            .center(LatLng(markerData.latitude ?: 0.0, markerData.longitude ?: 0.0))
            .radius(markerData.circle?.radius?.toDouble() ?: 0.0)
            .strokeWidth(2f)

        // Alpha is the colour data's 0..1 alpha scaled to 0..255. For example, 0.2 becomes 51, and
        // a missing alpha gives 255 (opaque).
        options.strokeColor(
            ColorUtils.setAlphaComponent(
                activity?.let { getColorWithAlphaResolved(it, markerData.circle?.strokeColor) } ?: R.color.sushi_color_blue,
                ((markerData.circle?.strokeColor?.alpha?.toFloat() ?: 1f) * 255f).toInt()
            )
        )

        options.fillColor(
            ColorUtils.setAlphaComponent(
                activity?.let { getColorWithAlphaResolved(it, markerData.circle?.fillColor) } ?: R.color.sushi_color_blue,
                ((markerData.circle?.fillColor?.alpha?.toFloat() ?: 1f) * 255f).toInt()
            )
        )

        return options
    }

    /**
     * Builds the camera bounds. The customer (plus the corners of its circle), the rider and the
     * restaurant each count only when their data is present, shouldExcludeInZoom is exactly false
     * (null counts as excluded) and the position passes isValidLatLng. The route's points are
     * added when the path is not excluded and the polyline is visible. LatLngBounds.Builder.build
     * throws IllegalStateException when nothing was included, and that case falls back to a single
     * point.
     */
    fun computeBounds(
        customerData: MarkerData?,
        riderData: MarkerData?,
        restaurantData: MarkerData?,
        pathData: MapPathData?,
        riderMarker: Marker?,
        customerMarker: Marker?,
        restaurantMarker: Marker?,
    ): LatLngBounds {
        val builder = LatLngBounds.Builder()

        return try {
            // The check compares the field this.customerData, not the customerData parameter.
            if (customerLatLng == null || previousCustomerData != this.customerData) {
                customerLatLng = customerMarker?.position
                previousCustomerData = this.customerData
            }

            val customerPosition = customerLatLng
            // The position comes from the cached customerLatLng, so a moved customer marker does
            // not change it until the cache is refreshed.
            if (customerData != null && customerData.shouldExcludeInZoom == false && isValidLatLng(customerPosition)) {
                builder.include(customerPosition!!)
                customerCircle?.let {
                    builder.include(circleBounds(it).northeast)
                    builder.include(circleBounds(it).southwest)
                }
            }

            val riderPosition = riderMarker?.position
            if (riderData != null && riderData.shouldExcludeInZoom == false && isValidLatLng(riderPosition)) {
                builder.include(riderPosition!!)
            }

            // Filled once and kept until resetState clears it.
            if (restaurantLatLng == null) {
                restaurantLatLng = restaurantMarker?.position
            }
            if (restaurantData != null && restaurantData.shouldExcludeInZoom == false && isValidLatLng(restaurantLatLng)) {
                builder.include(restaurantMarker!!.position)
            }

            if (pathData != null) {
                // A route hidden through the polyline's visibility never affects the framing.
                val includePath = !pathData.shouldExcludeInZoom && routePolyline?.isVisible == true
                if (includePath) {
                    routePolyline?.points?.let { points ->
                        for (latLng in points) {
                            builder.include(latLng)
                        }
                    }
                }
            }

            builder.build()
        } catch (e: IllegalStateException) {
            // Falls back to a one-point bounds at the customer's coordinates, or at (0, 0) when
            // they are missing.
            calvizoCommonsKitCallback.logAndPrintException(e)
            if (customerData?.latitude != null && customerData.longitude != null) {
                builder.include(LatLng(customerData.latitude ?: 0.0, customerData.longitude ?: 0.0)).build()
            } else {
                builder.include(LatLng(0.0, 0.0)).build()
            }
        }
    }

    /**
     * Returns the box spanned by the points at distance radius from the centre on headings 45° and
     * 225°. For a 100 m circle, each corner lies 100 m from the centre along the diagonal.
     */
    fun circleBounds(circle: Circle): LatLngBounds {
        val newNortheast = com.google.maps.android.SphericalUtil.computeOffset(circle.center, circle.radius, 45.0)
        val newSouthwest = com.google.maps.android.SphericalUtil.computeOffset(circle.center, circle.radius, 225.0)
        return LatLngBounds.Builder().include(newNortheast).include(newSouthwest).build()
    }

    /**
     * Removes the restaurant and customer markers and the route, clears the rider (including its
     * animation) and the cached positions, cancels the overlay, and makes the next camera fit a
     * jump. It runs from onMapReady before anything is drawn.
     */
    fun resetState() {
        clearRider()
        restaurantData = null
        restaurantMarker?.remove()
        restaurantMarker = null
        restaurantLatLng = null
        customerData = null
        previousCustomerData = null
        customerMarker?.remove()
        customerMarker = null
        customerLatLng = null
        pathData = null
        routePolyline?.run {
            remove()
            isVisible = false
        }
        routePolyline = null
        mapOverlay?.cancelAndRemove()
        tagData = null
        markerInfoWindowData = null
        disableMyLocation()
        firstCameraMove = true
    }

    /**
     * Same "no location" rule as marker visibility: null, or exactly 0.0 on either axis.
     */
    fun isValidLatLng(latlng: LatLng?): Boolean {
        return latlng != null && latlng.latitude != 0.0 && latlng.longitude != 0.0
    }

    val isMapReady: Boolean
        get() = ::googleMap.isInitialized

    /**
     * Applies the map padding CrystalMapView passes in (left, top, right, bottom, in px), so
     * bounds fitting and centring keep clear of the views over the map. Needs the map to be ready.
     */
    fun updateBounds(left: Int, top: Int, right: Int, bottom: Int) {
        paddingLeft = left
        paddingTop = top
        paddingRight = right
        // The bottom value is passed to the map only, and it replaces the half-screen bottom
        // padding set in onMapReady.
        googleMap.setPadding(left, top, right, bottom)
    }

    /**
     * Replaces any existing circle, whereas updateCustomerMarker adds a circle only when none
     * exists.
     */
    fun updateAccuracyCircle(markerData: MarkerData) {
        customerCircle?.remove()
        customerCircle = googleMap.addCircle(buildCircleOptions(markerData))
    }

    /**
     * Frames the map on computeBounds. The diagonal of the bounds in whole metres picks the mode.
     * Up to 50 m, the view centres at DEFAULT_ZOOM and animateRoute starts at once. Beyond that,
     * the map fits the bounds with padding, animating and letting MapCameraCallback continue with
     * the rider on later calls, or jumping on the first call. Any exception is logged. For
     * example, moveCamera with newLatLngBounds throws when the map view has no size yet.
     */
    fun fitCameraToBounds() {
        val riderDetails = riderData
        try {
            val bounds = computeBounds(
                customerData, riderDetails, restaurantData, pathData,
                riderMarker, customerMarker, restaurantMarker
            )
            // For example, a bounds of one point, or a tight group of markers 30 m across, falls
            // into the zoom-to-centre branches.
            val distance = com.google.maps.android.SphericalUtil.computeDistanceBetween(bounds.southwest, bounds.northeast).toInt()

            when {
                // Later small-area updates animate the camera, and the first one jumps and clears
                // firstCameraMove.
                distance in 0..50 && !firstCameraMove -> {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(bounds.center, DEFAULT_ZOOM)
                    )

                    animateRoute(riderDetails)
                }
                distance in 0..50 && firstCameraMove -> {
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(bounds.center, DEFAULT_ZOOM)
                    )

                    animateRoute(riderDetails)
                    firstCameraMove = false
                }
                else -> {
                    // 120 px of padding around a routed path, 50 px for an aerial path.
                    val padding = if (pathData?.type != PathType.AERIAL) 120 else 50
                    if (!firstCameraMove) {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(bounds, padding),
                            MapCameraCallback(this, riderDetails)
                        )
                    } else {
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(bounds, padding)
                        )

                        firstCameraMove = false
                    }
                }
            }
        } catch (ex: Exception) {
            calvizoCommonsKitCallback.logAndPrintException(ex)
        }
    }

    /**
     * Only runs when a location request is pending, and clears it. It returns when neither fine
     * nor coarse location permission is granted (0 is PERMISSION_GRANTED). The my-location layer
     * is turned off only when coarse permission is not granted, which after the first check means
     * fine is granted.
     */
    fun disableMyLocation() {
        if (locationPendingData == null) return
        locationPendingData = null
        val activity = activity ?: return
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
            ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0
        ) {
            return
        }
        if (ContextCompat.checkSelfPermission(activity!!, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            if (::googleMap.isInitialized) {
                googleMap.isMyLocationEnabled = false
            }
        }
    }

    /**
     * Removes the rider marker and drops the references to the rider's info marker and adapter. It
     * stops any move without firing its listeners and zeroes updateCount, so the next animateRoute
     * places the rider directly.
     */
    fun clearRider() {
        riderData = null
        riderMarker?.remove()
        riderMarker = null
        riderInfoMarker = null
        currentInfoWindowAdapter = null
        moveAnimator.run {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        previousPosition = null
        currentPosition = null
        lastZoom = null
        updateCount = 0
    }

    /**
     * A visible customer marker is simply moved. When there is none, or the existing one is hidden
     * (for example because it was created at 0.0), a new marker is built from the default layout
     * with the pin drawable, and nothing is built while detached from an activity.
     */
    fun updateCustomerMarker(customer: MarkerData, bitmap: Bitmap?) {
        customerData = customer

        val visibleMarker = customerMarker?.takeIf { it.isVisible }
        if (visibleMarker != null) {
            visibleMarker.position = LatLng(customer.latitude ?: 0.0, customer.longitude ?: 0.0)
        } else {
            if (activity == null) return
            val view = LayoutInflater.from(activity!!).inflate(R.layout.qd_item_marker_maps, null, false)

            customerMarker = Companion.createMarker(
                this,
                view,
                customer.infoTitle?.text ?: "",
                ContextCompat.getColor(activity!!, R.color.sushi_absolute_black),
                ContextCompat.getColor(activity!!, R.color.color_white),
                ContextCompat.getDrawable(activity!!, R.drawable.qd_pin),
                ZLatLng(customer.latitude ?: 0.0, customer.longitude ?: 0.0),
                bitmap,
                isRider = false
            )
        }

        // The circle is added only once. Later radius or colour changes need updateAccuracyCircle.
        customerData?.takeIf { it.circle != null && customerCircle == null }?.let {
            customerCircle = googleMap.addCircle(buildCircleOptions(it))
        }
    }

    /**
     * The data is stored even when the activity is finishing or gone, but no marker work happens
     * in that case. An existing marker is moved even if hidden. Otherwise a marker is built with
     * the restaurant drawable from mapConfig.
     */
    fun updateRestaurantMarker(restaurant: MarkerData, bitmap: Bitmap?) {
        restaurantData = restaurant
        if (ActivityStateUtils.isActivityDead(activity)) return

        val marker = restaurantMarker
        if (marker != null) {
            marker.position = LatLng(restaurant.latitude ?: 0.0, restaurant.longitude ?: 0.0)
        } else if (!ActivityStateUtils.isActivityDead(activity) && restaurantMarker == null) {
            val view = LayoutInflater
                .from(activity!!)
                .inflate(
                    R.layout.qd_item_marker_maps,
                    null, false
                )

            restaurantMarker?.remove()
            restaurantMarker = Companion.createMarker(
                this,
                view,
                restaurant.infoTitle?.text,
                ContextCompat.getColor(
                    activity!!,
                    R.color.sushi_absolute_black
                ),
                ContextCompat.getColor(
                    activity!!,
                    R.color.color_white
                ),
                ContextCompat.getDrawable(
                    activity!!,
                    mapConfig.mapRestaurantMarkerDrawable
                ),
                ZLatLng(
                    restaurant.latitude ?: 0.0,
                    restaurant.longitude ?: 0.0
                ),
                bitmap,
                isRider = false
            )
        }
    }

    /**
     * Requests the map, which later arrives in onMapReady. It prepares the transparent drawable
     * used as the rider overlay's background and needs an attached activity for that colour
     * lookup.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        getMapAsync(this)
        transparentBackground.run {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(activity!!, R.color.color_transparent))
        }

        // Without a container no overlay is created, and the mapOverlay calls elsewhere are
        // skipped through the null check.
        container?.let {
            mapOverlay = PolylineAnimationState(it.context)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Stops overlay and rider animations so that no callbacks touch the map after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapOverlay?.cancelAndRemove()
        moveAnimator.run {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
    }

    /**
     * Stores the map, which every later map call relies on. It then sets up click, load,
     * info-window and camera-idle handling, interaction limits, padding, the minimum zoom and the
     * style, and clears any previous markers.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        try {
            // Starts the camera at a fixed coordinate until real data is framed. A failure here is
            // logged and does not stop the setup.
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        28.4592434786651,
                        77.0821212977171
                    )
                )
            )
        } catch (ex: Exception) {
            calvizoCommonsKitCallback.logAndPrintException(ex)
        }

        // Tapping any marker but the customer's opens its info window; the tap is always consumed.
        googleMap.setOnMarkerClickListener { marker: Marker ->
            if (marker != customerMarker) {
                marker.showInfoWindow()
            }
            true
        }
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        applyUiSettings()
        googleMap.setIndoorEnabled(false)
        googleMap.isTrafficEnabled = false
        paddingLeft = 0
        paddingTop = 0
        paddingRight = 0
        // Bottom padding is half the physical screen height. For example, a 2400 px display gets
        // 1200 px, which keeps content in the upper half until updateBounds replaces it.
        googleMap.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            (Resources.getSystem().displayMetrics.heightPixels * 0.5).toInt()
        )
        // Users can zoom out no further than level 10.
        googleMap.setMinZoomPreference(10.0f)
        resetState()
        // The inherited touchListener is attached to the container as a drag listener.
        container?.setOnDragListener(touchListener)
        try {
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    activity!!,
                    R.raw.qd_style_json
                )
            )
        } catch (ex: Exception) {
            calvizoCommonsKitCallback.logAndPrintException(ex)
        }

        // The map-loaded and info-window-click handlers are objects constructed with this
        // fragment.
        googleMap.setOnMapLoadedCallback(androidx.camera.camera2.internal.g(this, 7))
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.setOnInfoWindowClickListener(k0(this, 7))
        googleMap.setOnCameraIdleListener {
            val bearing = googleMap.cameraPosition.bearing
            // Only a bearing change re-shows the rider's info window, which the map draws as a
            // static image.
            if (lastBearing == bearing) return@setOnCameraIdleListener
            lastBearing = bearing
            if (riderInfoMarker?.isInfoWindowShown == true) {
                riderInfoMarker?.showInfoWindow()
            }
        }
    }

    /**
     * Stores the rider data and installs an info-window adapter when the activity is alive: a card
     * when infoWindowData is present, otherwise a flag. On the first call it creates the rider
     * marker and a transparent overlay marker at the same point to carry the card. It then shows
     * the tag or card state, or hides both windows, and refits the camera when a bitmap is given.
     */
    fun updateRiderMarker(riderDetails: MarkerData, bitmap: Bitmap?) {
        riderData = riderDetails

        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            // A new adapter instance is created on every call, and each inflates its own view.
            val adapter = if (riderDetails.infoWindowData != null) {
                CardInfoWindowAdapter(it)
            } else {
                FlagInfoWindowAdapter(it)
            }

            // Changing the adapter affects which view the map draws for every marker's info
            // window.
            if (currentInfoWindowAdapter == null ||
                currentInfoWindowAdapter != adapter
            ) {
                currentInfoWindowAdapter = adapter
                googleMap.setInfoWindowAdapter(adapter)
            }
        }

        // The markers are built only once. Later calls change only the data and info windows,
        // because moves go through animateRoute.
        if (riderMarker == null) {
            if (activity == null) return
            val riderDrawable = ContextCompat.getDrawable(activity!!, R.drawable.qd_del_boy)
            val riderPosition = ZLatLng(riderDetails.latitude ?: 0.0, riderDetails.longitude ?: 0.0)

            val view = LayoutInflater.from(activity!!).inflate(
                if (HostAppState.getHostAppType() == HostAppType.CALVIZO) {
                    R.layout.qd_item_rider_marker_maps
                } else {
                    R.layout.z_item_rider_marker_maps
                }, null, false
            )
            riderMarkerView = view

            riderMarker = Companion.createMarker(
                this,
                view,
                null,
                0,
                0,
                riderDrawable,
                riderPosition,
                bitmap,
                isRider = true
            )

            val overlayBackground = transparentBackground
            val overlayPosition = ZLatLng(riderDetails.latitude ?: 0.0, riderDetails.longitude ?: 0.0)
            val overlayView = LayoutInflater.from(activity!!).inflate(
                R.layout.qd_rider_info_window_overlay_marker,
                null,
                false
            )
            // The overlay takes the rider view's size, or 100 when there is no rider view.
            overlayView?.layoutParams = ViewGroup.LayoutParams(
                riderMarkerView?.width ?: 100,
                riderMarkerView?.height ?: 100
            )
            riderInfoView = overlayView

            // Overlay marker: its image slot gets the transparent drawable, and like the rider it
            // sits at z-index 6.
            riderInfoMarker = Companion.createMarker(
                this,
                overlayView,
                null,
                0,
                0,
                overlayBackground,
                overlayPosition,
                bitmap,
                isRider = false,
                isOverlay = true
            )
        }

        val infoWindowData = riderDetails.infoWindowData
        if (infoWindowData != null) {
            // An impression is tracked on each update that carries a card, unless the card
            // disables it.
            if (!infoWindowData.disableImpressionTracking()) {
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(infoWindowData)
            }
            markerInfoWindowData = infoWindowData
            // Show and hide once so the info window view gets created
            if (infoWindowView == null) {
                riderInfoMarker?.showInfoWindow()
                riderInfoMarker?.hideInfoWindow()
            }
        } else if (riderDetails.tag != null) {
            // The flag adapter reads tagData when the rider marker's window is rendered.
            tagData = riderDetails.tag
            riderMarker?.showInfoWindow()
        } else {
            // The != false test also hides when the shown state is unknown. The ?. makes this a
            // no-op when the marker is absent.
            if (riderMarker?.isInfoWindowShown != false) {
                riderMarker?.hideInfoWindow()
            }
            if (riderInfoMarker?.isInfoWindowShown != false) {
                riderInfoMarker?.hideInfoWindow()
            }
        }

        // Only calls that pass a bitmap trigger a camera refit.
        if (bitmap != null) {
            fitCameraToBounds()
        }
    }

    /**
     * Fills the marker image slot and wraps the view in an IconGenerator, ready for makeIcon.
     */
    fun createMarkerIcon(
        view: View,
        title: String?,
        textColor: Int,
        backgroundColor: Int,
        drawable: Drawable?,
        bitmap: Bitmap?,
    ): IconGenerator {
        setMarkerImage(bitmap, drawable, view)

        return IconGenerator(view.context).apply {
            // The generator takes the background of the view's marker image as its frame, or a
            // transparent one when the view has no marker image.
            if (view.findViewById<View>(R.id.marker) != null) {
                setBackground(view.findViewById<View>(R.id.marker).background)
            } else {
                setBackground(ColorDrawable(ContextCompat.getColor(view.context, R.color.color_transparent)))
            }

            setContentView(view)
        }
    }

    /**
     * A bitmap wins over a drawable, and with neither the image is hidden. Views without a
     * ZRoundedImageView under R.id.marker are left unchanged.
     */
    fun setMarkerImage(bitmap: Bitmap?, drawable: Drawable?, view: View) {
        val imageView = view.findViewById<View>(R.id.marker) as? ZRoundedImageView
        imageView?.let {
            when {
                bitmap != null -> {
                    it.visibility = View.VISIBLE
                    it.setImageBitmap(bitmap)
                }
                drawable != null -> {
                    it.visibility = View.VISIBLE
                    it.setImageDrawable(drawable)
                }
                else -> {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows points on the route polyline. A null or empty list leaves the map unchanged. The
     * polyline is created once, empty, 8 px wide and blue, and only when an activity is attached.
     */
    fun updatePolyline(points: List<ZLatLng>?) {
        if (points.isNullOrEmpty()) return

        // With no activity and no polyline yet, nothing is drawn, and the later ?. calls skip.
        if (routePolyline == null && activity != null) {
            routePolyline = googleMap.addPolyline(
                PolylineOptions()
                    .addAll(emptyList<LatLng>().map(::ZLatLng).map { it.toLatLng() })
                    .width(8f)
                    .color(ContextCompat.getColor(activity!!, R.color.sushi_blue_500))
            )
        }

        if (pathPoints.isNullOrEmpty()) {
            pathPoints = emptyPath
        }

        // Replaces all points at once instead of appending.
        routePolyline?.let { polyline ->
            polyline.points = points.map { it.toLatLng() }
        }
        routePolyline?.isVisible = true
    }

    /**
     * Draws the rider's tag as the full info window. The map renders the returned view as a static
     * image, so a change to tagData shows only after showInfoWindow runs again.
     */
    inner class FlagInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {
        /**
         * Inflated once per adapter, and the same view is refilled on every render.
         */
        val infoView: View = LayoutInflater.from(context).inflate(
            R.layout.qd_item_marker_flag_maps,
            null
        )

        /**
         * Tag colour and text come from tagData, with black background and white text as defaults.
         * When tagData is null, the view keeps whatever it last showed.
         */
        override fun getInfoWindow(marker: Marker): View {
            val view = infoView
            val parentWrapper = view.findViewById<View>(R.id.tagParentView)
            val tagColor = view.context?.let {
                resolveColorData(it, tagData?.tagColorData)
            } ?: ContextCompat.getColor(view.context, R.color.sushi_black)

            setStrokedRectBackground(
                parentWrapper,
                tagColor,
                ResourceHelper.getDimension(R.dimen.corner_radius_nano),
                0,
                0,
                markerBackground
            )

            val tag = tagData
            // The text view is looked up three times, and each step is skipped when it is not a
            // ZTag.
            if (tag != null) {
                (view.findViewById<View>(com.appsflyer.R.id.text) as? ZTag)?.setText(tag.tagText?.text)

                (view.findViewById<View>(com.appsflyer.R.id.text) as? ZTag)?.setTextColor(
                    view.context?.let {
                        resolveColorData(it, tag.tagText?.color)
                    } ?: ContextCompat.getColor(view.context, R.color.sushi_white)
                )

                (view.findViewById<View>(com.appsflyer.R.id.text) as? ZTag)?.setTagColor(
                    view.context?.let {
                        resolveColorData(it, tag.tagColorData)
                    } ?: ContextCompat.getColor(view.context, R.color.sushi_black)
                )
            }

            return infoView
        }

        /**
         * Returning null is unused here, because a non-null getInfoWindow makes the map use that
         * view as the whole window.
         */
        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }

    /**
     * Draws the rider card from markerInfoWindowData as the full info window on a single view that
     * is reused, inflated when the adapter is created.
     */
    inner class CardInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {
        val infoView: View = LayoutInflater.from(context).inflate(
            R.layout.qd_item_marker_info_window_v2,
            null
        )

        /**
         * Rounds the card's background, fills the title, subtitle and left icon when there is data
         * (otherwise hides the card), and records the view in infoWindowView for
         * updateRiderMarker.
         */
        override fun getInfoWindow(marker: Marker): View {
            val view = infoView
            val dim = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
            // Square off the corner closest to the anchor point
            val radii = when {
                // The corner choice depends on anchorX's sign and on anchorY being exactly 0 or at
                // least 1. For example, anchorX -1 with anchorY 0 gives (dim, dim, dim, dim, 0, 0,
                // dim, dim). An anchorY strictly between 0 and 1 gives an empty array.
                anchorX < 0f -> when {
                    anchorY == 0f -> floatArrayOf(dim, dim, dim, dim, 0f, 0f, dim, dim)
                    anchorY >= 1f -> floatArrayOf(dim, dim, 0f, 0f, dim, dim, dim, dim)
                    else -> floatArrayOf()
                }
                else -> when {
                    anchorY == 0f -> floatArrayOf(dim, dim, dim, dim, dim, dim, 0f, 0f)
                    anchorY >= 1f -> floatArrayOf(0f, 0f, dim, dim, dim, dim, dim, dim)
                    else -> floatArrayOf()
                }
            }

            val backgroundView = view.findViewById<View>(R.id.marker_info_window_v2)
            val bgColor = view.context?.let {
                resolveColorData(it, markerInfoWindowData?.bgColor)
            } ?: ContextCompat.getColor(view.context, R.color.sushi_black)

            // The background colour falls back to black when the colour data cannot be resolved.
            setRoundedBackground(bgColor, backgroundView, radii)

            val data = markerInfoWindowData
            if (data != null) {
                view.findViewById<ConstraintLayout>(R.id.marker_info_window_v2).visibility = View.VISIBLE

                val titleTextView = view.findViewById<ZTextView>(R.id.info_window_title)
                val subtitleTextView = view.findViewById<ZTextView>(R.id.info_window_subtitle)
                val leftIconTextView = view.findViewById<ZIconFontTextView>(R.id.info_window_left_icon)

                // Title and subtitle bind with white as the default text colour.
                titleTextView.bindTextDataWithDefaults(
                    ZTextData.Companion.create(21, data.title, textColorResId = R.color.sushi_white)
                )
                // Titles without a suffix icon get 4 px of compound-drawable padding. The subtitle
                // follows the same rule.
                if (data.title?.suffixIcon == null) {
                    titleTextView.compoundDrawablePadding = 4
                }

                subtitleTextView.bindTextDataWithDefaults(
                    ZTextData.Companion.create(10, data.subtitle, textColorResId = R.color.sushi_white)
                )
                if (data.subtitle?.suffixIcon == null) {
                    subtitleTextView.compoundDrawablePadding = 4
                }

                val leftIcon = data.leftIcon
                if (leftIcon != null) {
                    leftIconTextView.visibility = View.VISIBLE
                    leftIconTextView.setIconDataWithFallback(leftIcon)
                } else {
                    leftIconTextView.visibility = View.GONE
                }
            } else {
                view.findViewById<ConstraintLayout>(R.id.marker_info_window_v2).visibility = View.GONE
            }

            // Once set, this stops updateRiderMarker's show-then-hide step on later updates.
            infoWindowView = infoView

            return infoView
        }

        /**
         * Unused for the same reason as in FlagInfoWindowAdapter.
         */
        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }
}
