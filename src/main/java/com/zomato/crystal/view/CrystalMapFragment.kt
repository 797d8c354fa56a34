/*
 * Shows an order-tracking map with markers for a restaurant, a customer and a rider, a route line
 * and an accuracy circle, and keeps the camera fitted to them. onMapReady stores the GoogleMap and
 * sets up the camera, padding, style and listeners. Most other methods use googleMap directly, so
 * it must run first. The update methods create or move markers. updateRider can lead to
 * updateCamera, which computes bounds, adjusts padding, then moves or animates the camera and,
 * when the bounds are small, calls updateRoute to snap and animate the rider along the route. The
 * marker fields, moveAnimator and the isFirstCamera and padding flags are shared by these methods,
 * and resetMapState clears them together.
 */
package com.zomato.crystal.view

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.ui.IconGenerator
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.utils.CommonUtils2
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.CrystalMapViewConfigData
import com.zomato.crystal.data.DrawableResources
import com.zomato.crystal.data.MapPathData2
import com.zomato.crystal.data.MarkerData2
import com.zomato.crystal.data.MarkerInfoWindowData
import com.zomato.crystal.data.PathType
import com.zomato.crystal.data.PolylineManager
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.util.GeoUtils
import com.zomato.crystal.util.MapBoundsBuilderException
import com.zomato.crystal.util.MapHolder
import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.snippets.ZImageTagView

class CrystalMapFragment : TouchMapFragment(), OnMapReadyCallback {

    val zoomLevel: Float = 15f

    /**
     * Drawn from a customer's circle data by updateCustomer or updateAccuracyCircle; computeBounds
     * adds its two diagonal corner points to the bounds whenever the customer position is
     * included.
     */
    var accuracyCircle: com.google.android.gms.maps.model.Circle? = null
    /**
     * Layout inflated for the rider's icon marker; its width and height, less twice its top
     * padding, size the view of the rider info marker.
     */
    var riderMarkerView: View? = null
    var tagData: TagData? = null
    /**
     * View behind riderInfoMarker; getInfoWindowAnchor divides the card's size by this view's
     * size.
     */
    var markerView: View? = null
    /**
     * Card content that CardInfoWindowAdapter binds each time the map asks it for the rider's info
     * window.
     */
    var markerInfoWindowData: MarkerInfoWindowData? = null
    var mapListener: CrystalMapView.OnActionListener? = null


    /**
     * Reused by FlagInfoWindowAdapter as the tag background; its colour, radius and stroke are set
     * again on every render.
     */
    var infoBackground: GradientDrawable = GradientDrawable()
    /**
     * Configured as a transparent rectangle in onCreateView and used as the image of
     * riderInfoMarker, so onCreateView must run before the first updateRider.
     */
    val markerBackground: GradientDrawable = GradientDrawable()

    /**
     * Replaced by a new animator on each non-repeated ping in updateRoute; the old one always
     * loses its listeners and is cancelled first, and clearRider, release and onDestroy do the
     * same.
     */
    var moveAnimator: ValueAnimator = ValueAnimator()
    /**
     * The first camera change jumps with moveCamera and sets this to false; later ones animate.
     * resetMapState sets it back to true.
     */
    var isFirstCamera = true

    /**
     * getMarkerDrawableId returns a drawable for every enum value, so this config is always built;
     * updateRestaurantMarker reads its restaurant drawable.
     */
    var mapConfig: CrystalMapViewConfigData? = getMarkerDrawableId(DrawableResources.PIN_REST)?.let {
        CrystalMapViewConfigData(it)
    }
    var mapHelper: MapHolder = MapHolder()
    var bitmap: Bitmap? = null
    /**
     * Base padding values that updatePadding adds its extra rider padding to; a null base counts
     * as 0.
     */
    var baseLeftPadding: Int? = null
    var baseTopPadding: Int? = null
    var baseRightPadding: Int? = null
    var baseBottomPadding: Int? = null
    /**
     * Standalone card markers placed by showMarkerWithInfoWindow, kept per type so a new call for
     * the same type replaces the old marker and view.
     */
    var restaurantInfoMarker: Marker? = null
    var restaurantInfoDetails: MarkerData2? = null
    var restaurantInfoView: View? = null
    var destinationMarker: Marker? = null
    var destinationDetails: MarkerData2? = null
    var destinationInfoView: View? = null

    /**
     * Customer marker position that computeBounds caches; it is recaptured when it is null or when
     * customerData no longer equals cachedCustomerData.
     */
    var destinationPosition: LatLng? = null
    /**
     * Holds the restaurant marker position captured by the first computeBounds after
     * clearRestaurant; computeBounds only includes the restaurant while this is a valid non-zero
     * point.
     */
    var lastRiderPosition: LatLng? = null
    /**
     * Adapter last given to the map by updateRider; clearRider drops it.
     */
    var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null

    /**
     * Camera bearing seen at the last idle event; the idle listener only re-shows the rider card
     * when the bearing differs from this.
     */
    var lastBearing: Float? = null
    var lastPosition: LatLng? = null
    /**
     * Compared with the newest ping position in updateRoute; an exact match counts as a repeated
     * ping and is not animated.
     */
    var lastLatLng: ZLatLng? = null
    /**
     * PiP flag in force when the restaurant marker was last built; updateRestaurantMarker rebuilds
     * the marker when the stored flag differs from it.
     */
    var isPipMode: Boolean = false

    /**
     * Results of the last updatePadding check; padding is only pushed to the map when one of these
     * three changes, and they drop back to false whenever the rider is not considered.
     */
    var isNorthBound = false
    var isNearRestaurant = false
    var isNearDestination = false

    /**
     * Padding last applied to the map; onMapReady starts the bottom at half the screen height.
     */
    var paddingLeft = 0
    var paddingRight = 0
    var paddingTop = 0
    var paddingBottom = 0

    val anchorX = 0.2.toFloat()
    /**
     * Anchor for standalone card markers: 0.5 centres the icon on the point, and 2.2 places the
     * anchor 2.2 icon heights below the icon's top, so the icon's bottom sits 1.2 heights above
     * the position.
     */
    val infoAnchorX = 0.5.toFloat()
    val infoAnchorY = 2.2.toFloat()

    /**
     * Route the rider is snapped to in updateRoute; it falls back to emptyRoutePoints when it is
     * null or empty, or when the rider leaves the route.
     */
    var routePoints: List<ZLatLng>? = null
    /**
     * tiltAngle's sign and animationProgress together decide which corner of the rider card is
     * drawn square in CardInfoWindowAdapter.
     */
    var tiltAngle = 0f
    var animationProgress = 0f
    /**
     * Incremented after each animated ping; pingCounter below also counts the first ping, which
     * places the rider without animation.
     */
    var pingCount = 0

    /**
     * Cumulative distance along snappedPath for each of its points, scaled to 0..1, rebuilt on
     * every animated ping.
     */
    var segmentFractions = arrayListOf<Double>()
    var snappedPath = arrayListOf<ZLatLng>()
    /**
     * The same list object is assigned to routePoints on every reset, so the reset route is
     * whatever this list holds at that time.
     */
    var emptyRoutePoints = arrayListOf<ZLatLng>()
    var pingCounter = 0

    var restaurantMarker: Marker? = null
    var customerMarker: Marker? = null
    var riderMarker: Marker? = null
    var riderInfoMarker: Marker? = null

    var restaurantData: MarkerData2? = null
    var customerData: MarkerData2? = null
    /**
     * customerData value in force when destinationPosition was last captured; computeBounds
     * compares the two to detect a customer change.
     */
    var cachedCustomerData: MarkerData2? = null
    var riderData: MarkerData2? = null
    /**
     * When non-null, computeBounds adds the device location to the bounds; disableMyLocation
     * clears it.
     */
    var userData: MarkerData2? = null

    var routePolyline: Polyline? = null

    /**
     * Extra path lines that clearPathPolylines removes; the shown code does not draw them.
     */
    var firstPathPolyline: Polyline? = null
    var secondPathPolyline: Polyline? = null
    var pathData: MapPathData2? = null
    /**
     * Assigned in onMapReady; isMapReady reports whether that has happened.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Notified with onReset at the end of every updateRoute, repeated pings included.
     */
    var pingListener: CrystalMapView.OnResetListener? = null
    var cameraListener: CrystalMapView.OnMapReadyListener? = null

    /**
     * Stores the rider data, picks a card or flag info window adapter, builds the two rider
     * markers on the first call, then decides which info window to show; a non-null bitmap also
     * triggers updateCamera, which can go on to animate the rider. Existing markers are not moved
     * here.
     */
    fun updateRider(riderDetails: MarkerData2, bitmap: Bitmap?) {
        riderData = riderDetails
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            val handler = if (riderDetails.infoWindowData != null) CardInfoWindowAdapter(activity) else FlagInfoWindowAdapter(activity)
            // The adapters compare by identity, so a freshly built one never equals the stored one
            // and the map's adapter is replaced on every call while the activity is alive.
            if (infoWindowAdapter == null || infoWindowAdapter != handler) {
                infoWindowAdapter = handler
                googleMap.setInfoWindowAdapter(handler)
            }
        }
        // Markers are only built when none exists; clearRider sets riderMarker to null, and the
        // next call builds them again.
        if (riderMarker == null) {
            if (activity == null) return

            val delBoyResId = getMarkerDrawableId(DrawableResources.DEL_BOY)
            val riderIcon = delBoyResId?.let { ContextCompat.getDrawable(activity, it) }
            // Missing coordinates become 0.0, and createMarker hides any marker with a 0.0
            // latitude or longitude until it is moved.
            val latLng = ZLatLng(riderDetails.latitude ?: 0.0, riderDetails.longitude ?: 0.0)
            val riderView = LayoutInflater.from(activity).inflate(R.layout.item_rider_marker_maps, null, false)
            riderMarkerView = riderView
            // Icon marker for the rider, using the delivery-rider drawable; createMarker gives
            // rider markers z-index 6.
            riderMarker = createMarker(
                    view = riderView, null, 0, 0,
                    bitmapImage = riderIcon, latLng = latLng, bitmap = bitmap, riderMarker = true)
            val backgroundShape = markerBackground
            val riderLatLng = ZLatLng(riderDetails.latitude ?: 0.0, riderDetails.longitude ?: 0.0)
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.item_rider_marker_maps, null, false)
            // Fallback size for each side when riderMarkerView is null; otherwise, for example, a
            // 120-pixel-wide view with top padding 10 gives a width of 120 - 2 * 10 = 100.
            val size = ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)
            val paddingDoubles = riderMarkerView?.paddingTop
            val width =
                riderMarkerView?.let { it.width.minus(paddingDoubles?.times(2) ?: 0) }
            val height =
                riderMarkerView?.let { it.height.minus(paddingDoubles?.times(2) ?: 0) }
            view.layoutParams = ViewGroup.LayoutParams(width ?: size, height ?: size)
            markerView = view

            // Second marker at the rider's position with a transparent background and the
            // transparent rectangle as its image; it carries the card info window through
            // showRestaurantInfoWindow and also gets z-index 6.
            riderInfoMarker = createMarker(
                view = view, null, 0, 0,
                bitmapImage = backgroundShape, latLng = riderLatLng, bitmap = bitmap,
                riderMarker = false, isTransparentBg = true
            )
        }
        // In picture-in-picture mode both rider info windows are hidden, whatever the data says.
        if (!SharedPrefs.getBoolean("current_pip_mode", false)) {
            val cardData = riderDetails.infoWindowData
            if (cardData != null) {
                // The impression is tracked on every call that carries card data, unless the card
                // itself disables tracking.
                if (!cardData.disableImpressionTracking()) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(cardData)
                }

                markerInfoWindowData = cardData

                // The card is only shown from here before the adapter has first rendered it
                // (infoWindowView still null); after that, the camera idle listener re-shows it.
                if (infoWindowView == null) {
                    showRestaurantInfoWindow()
                    riderInfoMarker?.hideInfoWindow()
                }
            } else if (riderDetails.tag != null) {
                tagData = riderDetails.tag
                showRiderInfoWindow()
            } else {
                // With neither card nor tag data, any info window still open on either rider
                // marker is closed.
                riderMarker?.let { if (it.isInfoWindowShown) riderMarker?.hideInfoWindow() }
                riderInfoMarker?.let { if (it.isInfoWindowShown) riderInfoMarker?.hideInfoWindow() }
            }
        } else {
            riderMarker?.hideInfoWindow()
            riderInfoMarker?.hideInfoWindow()
        }

        // The camera is refitted only when a bitmap is passed.
        if (bitmap != null) {
            updateCamera()
        }
    }

    /**
     * Renders the view into a bitmap with IconGenerator and adds a flat marker at latLng. If
     * turning the bitmap into a descriptor throws, the error is logged, a plain rider or marker
     * layout is inflated and the method retries once with no bitmap and doneFirst set. If that
     * retry also fails, the marker is added without the custom icon. Returns the map's marker, or
     * whatever addMarker returns.
     */
    fun createMarker(view: View, title: String?,
                     textColor: Int, textBgColor: Int,
                     bitmapImage: Drawable?,
                     latLng: ZLatLng,
                     bitmap: Bitmap? = null,
                     anchorX: Float = 0.5.toFloat(),
                     anchorY: Float = 0.5.toFloat(),
                     riderMarker: Boolean,
                     doneFirst: Boolean = false,
                     isTransparentBg: Boolean = false): Marker? {
        // Transparent mode only draws the image into the view and clears the generator background;
        // it skips the title and colours that createIconBitmap applies.
        val iconGenerator = if (isTransparentBg) {
            IconGenerator(view.context).apply {
                setMarkerImage(null, bitmapImage, view)
                setBackground(ColorDrawable(ContextCompat.getColor(view.context, R.color.color_transparent)))
                setContentView(view)
            }
        } else {
            createIconBitmap(view, title, textColor, textBgColor, bitmapImage, bitmap)
        }
        // A coordinate with either part exactly 0.0 makes the marker invisible; for example,
        // (12.9, 0.0) is added but hidden.
        val isLatLngValid = latLng.latitude != 0.0 && latLng.longitude != 0.0
        // The info window is anchored at the top centre of the icon; flat markers lie on the map
        // surface.
        val options = MarkerOptions().position(latLng.toLatLng()).flat(true).visible(isLatLngValid).infoWindowAnchor(0.5f, 0f).anchor(anchorX, anchorY)
        val icon = iconGenerator.makeIcon()
        try {
            options.icon(BitmapDescriptorFactory.fromBitmap(icon))
        } catch (e: Exception) {
            com.zomato.crystal.data.ResourceHelper.logException(e)
            val customView = LayoutInflater.from(activity).inflate(if (riderMarker) R.layout.item_rider_marker_maps else R.layout.item_marker_maps, null, false)
            // The retry passes doneFirst = true, so a second failure falls through and the marker
            // is added without a custom icon instead of recursing again.
            if (!doneFirst) {
                return createMarker(customView, title, textColor, textBgColor, bitmapImage, latLng, null, anchorX, anchorY, riderMarker, true)
            }
        }
        // Rider and transparent markers get z-index 6 so they draw above ordinary markers at 0.
        if (riderMarker || isTransparentBg) {
            options.zIndex(6f)
        } else {
            options.zIndex(0f)
        }

        return googleMap.addMarker(options)
    }

    /**
     * Prepares the marker view for IconGenerator: it sets the title label, its colours and the
     * marker image, then takes the generator background from the marker image view when it exists.
     * The caller renders the icon with makeIcon.
     */
    fun createIconBitmap(view: View, title: String?,
                         textColor: Int, textBgColor: Int,
                         bitmapImage: Drawable?,
                         bitmap: Bitmap?): IconGenerator {
        (view.findViewById<View>(com.appsflyer.R.id.text) as? ZTag)?.setText(title)
        (view.findViewById<View>(com.appsflyer.R.id.text) as? ZTag)?.setTextColor(textColor)
        (view.findViewById<View>(com.appsflyer.R.id.text) as? ZTag)?.setBackgroundColor(textBgColor)
        setMarkerImage(bitmap, bitmapImage, view)
        val mIconGenerator = IconGenerator(view.context)
        // TextUtils.isEmpty is true for both null and "", so an expanded restaurant marker, whose
        // title is "", loses its label.
        if (TextUtils.isEmpty(title)) {
            view.findViewById<View>(com.appsflyer.R.id.text).visibility = View.GONE
        }
        // The marker image view's own background becomes the icon background; layouts without that
        // view get a transparent one.
        if (view.findViewById<View>(R.id.marker) != null) {
            mIconGenerator.setBackground(view.findViewById<View>(R.id.marker).background)
        } else {
            mIconGenerator.setBackground(ColorDrawable(ContextCompat.getColor(view.context, R.color.color_transparent)))
        }
        mIconGenerator.setContentView(view)

        return mIconGenerator
    }

    /**
     * A bitmap takes precedence over the drawable; with neither, the image view is hidden. Views
     * without a ZRoundedImageView under R.id.marker are left unchanged.
     */
    fun setMarkerImage(bitmap: Bitmap?,
                       bitmapImage: Drawable?,
                       view: View) {
        val imageView = view.findViewById<View>(R.id.marker) as? ZRoundedImageView
        imageView?.let { zRoundedImageView ->
            if (bitmap != null) {
                zRoundedImageView.visibility = View.VISIBLE
                zRoundedImageView.setImageBitmap(bitmap)
            } else if (bitmapImage != null) {
                zRoundedImageView.visibility = View.VISIBLE
                zRoundedImageView.setImageDrawable(bitmapImage)
            } else {
                zRoundedImageView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns early for a null or empty path. Otherwise it creates routePolyline once (8 pixels
     * wide, blue, starting with no points), then replaces all its points with the given path and
     * makes it visible.
     */
    fun drawRoute(path: List<ZLatLng>?) {
        if (path == null || path.isEmpty()) return
        if (routePolyline == null && activity != null) {
            val mMap = googleMap
            val emptyPath = arrayListOf<LatLng>()

            val routePath = emptyPath.map { ZLatLng(it) }

            routePolyline = mMap.addPolyline(PolylineOptions().apply {
                addAll(routePath.map { it.toLatLng() })
                width(8f)
                color(ContextCompat.getColor(activity, R.color.sushi_blue_500))
            })
        }

        // routePoints is set to the shared empty list when nothing is stored, so updateRoute
        // always sees a non-null route here.
        if (routePoints.isNullOrEmpty()) {
            routePoints = emptyRoutePoints
        }

        val latLngPath = path.map { it.toLatLng() }

        // Assigning points replaces the whole polyline; the earlier route is not kept.
        routePolyline?.points = latLngPath
        routePolyline?.isVisible = true
    }

    /**
     * Shows the flag window on the rider icon marker unless picture-in-picture mode is on.
     */
    fun showRiderInfoWindow() {
        if (!SharedPrefs.getBoolean("current_pip_mode", false)) {
            riderMarker?.showInfoWindow()
        }
    }

    /**
     * Shows the window on riderInfoMarker, which the card adapter renders, unless
     * picture-in-picture mode is on.
     */
    fun showRestaurantInfoWindow() {
        if (!SharedPrefs.getBoolean("current_pip_mode", false)) {
            riderInfoMarker?.showInfoWindow()
        }
    }

    fun trackPingStatus(pingId: String?, latitude: Double?, longitude: Double?, rejectionReason: String?) {
        if (pingId != null) {
            // Any non-empty reason marks the ping as rejected; for example, "repeated_ping" gives
            // status "rejected", and a null reason gives "rendered". Pings without an id are not
            // reported.
            val status = if (rejectionReason.isNullOrEmpty()) "rendered" else "rejected"
            OrderTrackingSDK.orderTracking.analyticsTracker.initialize(pingId, status, latitude, longitude, rejectionReason)
        }
    }

    /**
     * Last card view returned by CardInfoWindowAdapter; updateRider treats null as "card not shown
     * yet", and getInfoWindowAnchor reads its measured size.
     */
    var infoWindowView: View? = null

    /**
     * Reuses one inflated card view and rebinds it on every render, so it always reflects the
     * current markerInfoWindowData and animation state.
     */
    inner class CardInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {
        val cardView: View = LayoutInflater.from(context).inflate(R.layout.item_marker_info_window_v2, null)
        override fun getInfoWindow(marker: Marker): View {
            val normalRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
            // Radii follow GradientDrawable's order: top-left, top-right, bottom-right and
            // bottom-left, each as an x,y pair. For example, a negative tilt with progress at 1 or
            // more gives a square top-right corner. Progress strictly between 0 and 1 passes an
            // empty array.
            var radii = floatArrayOf()

            if (tiltAngle < 0) {
                radii = when {
                    animationProgress == 0f -> floatArrayOf(
                        normalRadius, normalRadius,   // top-left
                        normalRadius, normalRadius,   // top-right
                        0f,            0f,             // bottom-right (dipped)
                        normalRadius, normalRadius    // bottom-left
                    )
                    animationProgress >= 1f -> floatArrayOf(
                        normalRadius, normalRadius,   // top-left
                        0f,            0f,             // top-right (dipped)
                        normalRadius, normalRadius,   // bottom-right
                        normalRadius, normalRadius    // bottom-left
                    )

                    else -> floatArrayOf()
                }
            } else {
                radii = when {
                    animationProgress == 0f -> floatArrayOf(
                        normalRadius, normalRadius,   // top-left
                        normalRadius, normalRadius,   // top-right
                        normalRadius, normalRadius,   // bottom-right
                        0f,            0f               // bottom-left (dipped)
                    )
                    animationProgress >= 1f -> floatArrayOf(
                        0f,            0f,             // top-left (dipped)
                        normalRadius, normalRadius,   // top-right
                        normalRadius, normalRadius,   // bottom-right
                        normalRadius, normalRadius    // bottom-left
                    )

                    else -> floatArrayOf()
                }
            }
            // Stored after binding so updateRider and getInfoWindowAnchor see the view the map has
            // just drawn.
            bindInfoWindow(cardView, markerInfoWindowData, radii)

            infoWindowView = cardView
            return cardView
        }
        /**
         * getInfoWindow always returns a view, so the map never falls back to this method.
         */
        override fun getInfoContents(marker: Marker): View? = null
    }

    /**
     * Builds the rider's flag window from tagData: a box with small corners in the tag colour and
     * a label with the tag text. Missing colours fall back to black for the box and white for the
     * text.
     */
    inner class FlagInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {
        val flagView: View = LayoutInflater.from(context).inflate(R.layout.item_marker_flag_maps, null)
        override fun getInfoWindow(marker: Marker): View {

            flagView.findViewById<View>(R.id.tagParentView).let {
                val colorData =
                    if (flagView.context != null) tagData?.tagColorData.let {
                        resolveColorData(
                            flagView.context,
                            it
                        )
                    }
                        ?: ContextCompat.getColor(flagView.context, R.color.sushi_black) else
                        ContextCompat.getColor(flagView.context, R.color.sushi_black)
                // infoBackground is shared, so its colour, radius and zero-width stroke are reset
                // before each use.
                infoBackground.setColor(colorData)
                infoBackground.cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_nano)
                infoBackground.setStroke(0, 0)
                it.background = infoBackground
            }
            tagData?.let { tag ->
                (flagView.findViewById<View>(com.appsflyer.R.id.text) as? ZTag)?.apply {
                    setText(tag.tagText?.text)
                }
                (flagView.findViewById<View>(com.appsflyer.R.id.text) as? ZTag)?.apply {
                    val textColor =
                        tag.tagText?.color.let { resolveColorData(flagView.context, it) }
                            ?: ContextCompat.getColor(flagView.context, R.color.sushi_white)
                    setTextColor(textColor)
                }
                (flagView.findViewById<View>(com.appsflyer.R.id.text) as? ZTag)?.apply {
                    val tagColor =
                        tag.tagColorData.let { resolveColorData(flagView.context, it) }
                            ?: ContextCompat.getColor(flagView.context, R.color.sushi_black)
                    setTagColor(tagColor)
                }
            }

            return flagView
        }
        override fun getInfoContents(marker: Marker): View? = null
    }

    /**
     * Runs only while userData is set, and clears it first. Turning off the map's location layer
     * needs location permission, so that step is skipped when neither fine nor coarse location is
     * granted, or when the map is not ready.
     */
    fun disableMyLocation() {
        if (userData != null) {
            userData = null
            activity?.let { activity ->
                if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                if (::googleMap.isInitialized) {
                    googleMap.isMyLocationEnabled = false
                }
            }
        }
    }

    /**
     * Clearing lastRiderPosition makes the next computeBounds capture the restaurant marker's
     * position again.
     */
    fun clearRestaurant() {
        restaurantData = null
        restaurantMarker?.remove()
        restaurantMarker = null
        lastRiderPosition = null
        restaurantInfoMarker?.remove()
        restaurantInfoMarker = null
        restaurantInfoDetails = null
        restaurantInfoView = null
    }

    /**
     * Removes both rider markers and stops the move animation, dropping its listeners first so the
     * cancel reaches none of them. Padding flags and last positions are reset, and the next
     * updateRider rebuilds the markers.
     */
    fun clearRider() {
        riderData = null
        riderMarker?.remove()
        riderMarker = null
        riderInfoMarker?.remove()
        riderInfoMarker = null
        infoWindowAdapter = null
        moveAnimator.removeAllUpdateListeners()
        moveAnimator.removeAllListeners()
        moveAnimator.cancel()
        isNearDestination = false
        isNearRestaurant = false
        isNorthBound = false
        lastLatLng = null
        lastPosition = null
        lastBearing = null
    }

    /**
     * Builds the customer's accuracy circle. The radius is passed to the map, which treats it as
     * metres, and the stroke is 2 pixels wide. Each colour is resolved without its alpha, falling
     * back to blue, and then gets alpha = value * 255. For example, 0.2 gives 51, and a missing
     * alpha gives 255, fully opaque. ColorUtils.setAlphaComponent rejects results outside 0..255,
     * so alpha values are expected in 0..1.
     */
    fun buildCircleOptions(s1: MarkerData2): CircleOptions {
        val circleOptions = CircleOptions()
        circleOptions.center(LatLng(s1.latitude ?: 0.0, s1.longitude ?: 0.0))
        circleOptions.radius(s1.circle?.radius?.toDouble() ?: 0.0)
        circleOptions.strokeWidth(2f)

        val strokeBaseColor = activity?.let {
            it.getColorWithTransparency(s1.circle?.strokeColor?.let { c -> ColorData(type = c.type, tint = c.tint, darkType = c.darkType, darkTint = c.darkTint) })
        } ?: ResourceHelper.getColor(R.color.sushi_color_blue)
        val strokeAlpha = s1.circle?.strokeColor?.alpha?.toFloat() ?: 1.0f

        circleOptions.strokeColor(
            ColorUtils.setAlphaComponent(
                strokeBaseColor,
                (strokeAlpha * 255).toInt()
            )
        )

        val fillBaseColor = activity?.let {
            it.getColorWithTransparency(s1.circle?.fillColor?.let { c -> ColorData(type = c.type, tint = c.tint, darkType = c.darkType, darkTint = c.darkTint) })
        } ?: ResourceHelper.getColor(R.color.sushi_color_blue)
        val fillAlpha = s1.circle?.fillColor?.alpha?.toFloat() ?: 1.0f

        circleOptions.fillColor(
            ColorUtils.setAlphaComponent(
                fillBaseColor,
                (fillAlpha * 255).toInt()
            )
        )

        return circleOptions
    }

    /**
     * Adds a standalone card marker for the given type, with every corner rounded and the card
     * drawn above its position. The type "restaurant" or "destination" replaces that type's
     * previous marker and stored view. Any other type adds no marker, but the impression is still
     * tracked.
     */
    fun showMarkerWithInfoWindow(markerData: MarkerData2, type: String) {
        val context = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        val selectedView = LayoutInflater.from(context)
            .inflate(R.layout.item_marker_info_window_v2, null)

        val cornerRadius = selectedView.context?.let { getDimenPixels(R.dimen.sushi_spacing_mini, it).toFloat() } ?: 0f
        val param = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
        )
        // This card uses the same binding as the rider card, with all four corners given the same
        // radius.
        bindInfoWindow(selectedView, markerData.infoWindowData, param)
        val options = MarkerOptions()
        val iconGenerator = IconGenerator(selectedView.context).apply {
            setBackground(ColorDrawable(ContextCompat.getColor(selectedView.context, R.color.color_transparent)))
            setContentView(selectedView)
        }
        options.position(
            LatLng(markerData.latitude ?: 0.0, markerData.longitude ?: 0.0)
        ).visible(true).title(type).anchor(infoAnchorX, infoAnchorY).zIndex(6f)
        val icon = iconGenerator.makeIcon()
        // If the icon cannot be built, the error is logged and the marker is still added with the
        // map's default icon.
        try {
            options.icon(BitmapDescriptorFactory.fromBitmap(icon))
        } catch (e: Exception) {
            com.zomato.crystal.data.ResourceHelper.logException(e)
        }

        markerData.infoWindowData?.let { viewData ->
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(viewData)
        }

        if (type == "restaurant") {
            restaurantInfoMarker?.remove()
            restaurantInfoMarker = googleMap.addMarker(options)
            restaurantInfoView = selectedView
            restaurantInfoDetails = markerData
        } else if (type == "destination") {
            destinationMarker?.remove()
            destinationMarker = googleMap.addMarker(options)
            destinationInfoView = selectedView
            destinationDetails = markerData
        }
    }

    /**
     * Does nothing before onMapReady. Pan and zoom gestures stay on, while tilt, rotation, the
     * compass and the other built-in controls are turned off.
     */
    fun configureUiSettings() {
        if (!::googleMap.isInitialized) return
        val uiSettings = googleMap.uiSettings
        uiSettings.setAllGesturesEnabled(true)
        uiSettings.isCompassEnabled = false
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isIndoorLevelPickerEnabled = false
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isTiltGesturesEnabled = false
        uiSettings.isRotateGesturesEnabled = false
    }

    /**
     * Anchor of the rider's info window relative to the rider info marker view.
     */
    fun getInfoWindowAnchor(): Pair<Float, Float> {
        // For example, a card 300 pixels wide over a marker view 100 wide gives 300 / 100 / 2 =
        // 1.5, and heights of 80 and 40 give 2. A null card gives 0, a null marker view divides by
        // 1, and a measured size of 0 gives Infinity because this is float division.
        val horizontalAnchor = infoWindowView?.let {
            it.width.toFloat() / (markerView?.width?.toFloat() ?: 1f) / 2f
        } ?: 0f
        val verticalAnchor = infoWindowView?.let {
            it.height.toFloat() / (markerView?.height?.toFloat() ?: 1f)
        } ?: 0f
        return Pair(horizontalAnchor, verticalAnchor)
    }

    fun isValidLatLng(latLng: LatLng?): Boolean {
        // A point counts as valid only if neither coordinate is exactly 0.0, matching the rule
        // createMarker uses to hide markers.
        return latLng != null && latLng.latitude != 0.0 && latLng.longitude != 0.0
    }
    
    /**
     * Includes each visible item that is not excluded from zoom: the customer position and
     * accuracy circle, the rider marker, the restaurant marker, the route polyline's points and
     * the user location. listOfBounds mirrors the included points for logging. If building fails,
     * the exception is logged, and an IllegalArgumentException is wrapped in
     * MapBoundsBuilderException along with the collected points. The result then falls back to
     * single-point bounds at the customer, or at the SDK's stored location when the customer has
     * no coordinates.
     */
    fun computeBounds(
        customerData: MarkerData2?,
        riderData: MarkerData2?,
        restaurantData: MarkerData2?,
        userData: MarkerData2?,
        pathData: MapPathData2?,
        riderMarker: Marker?,
        customerMarker: Marker?,
        restaurantMarker: Marker?
    ): LatLngBounds {

        val boundsBuilder = LatLngBounds.Builder()
        val listOfBounds = mutableListOf<LatLng>()

        return try {
            // Compares against the field, not the parameter; updateCamera passes the field, so the
            // two are the same.
            if (destinationPosition == null || cachedCustomerData != this.customerData) {
                destinationPosition = customerMarker?.position
                cachedCustomerData = this.customerData
            }

            if (customerData != null
                && !customerData.shouldExcludeInZoom
                && isValidLatLng(destinationPosition)) {

                destinationPosition?.let { boundsBuilder.include(it) }

                // getCircleBounds is recomputed for each use; both diagonal corners go into the
                // bounds, so the whole corner box around the circle stays on screen.
                accuracyCircle?.let {
                    if (getCircleBounds(it).northeast != null &&
                        getCircleBounds(it).southwest != null
                    ) {
                        listOfBounds.add(getCircleBounds(it).northeast)
                        listOfBounds.add(getCircleBounds(it).southwest)
                        boundsBuilder.include(getCircleBounds(it).northeast)
                        boundsBuilder.include(getCircleBounds(it).southwest)
                    }
                }
            }

            val riderLatLng = riderMarker?.position
            if (riderData != null
                && !riderData.shouldExcludeInZoom
                && isValidLatLng(riderLatLng)
                && riderLatLng != null) {
                listOfBounds.add(riderLatLng)
                boundsBuilder.include(riderLatLng)
            }

            // Captured once from the restaurant marker and kept until clearRestaurant; it only
            // gates inclusion, while the point added below is the marker's current position.
            if (lastRiderPosition == null) {
                lastRiderPosition = restaurantMarker?.position
            }

            if (restaurantData != null
                && !restaurantData.shouldExcludeInZoom
                && isValidLatLng(lastRiderPosition)
                && restaurantMarker != null) {

                val restaurantLatLng = restaurantMarker.position
                if (restaurantLatLng != null) {
                    listOfBounds.add(restaurantLatLng)

                    boundsBuilder.include(
                        restaurantMarker.position
                    )
                }
            }

            // Route points count only while the polyline is visible, so a route hidden during a
            // reset does not stretch the bounds.
            if (pathData != null
                && !pathData.shouldExcludeInZoom
                && routePolyline?.isVisible == true) {

                routePolyline?.points
                    ?.toList()
                    ?.forEach {
                        listOfBounds.add(it)
                        boundsBuilder.include(it)
                    }
            }

            if (userData != null
                && !userData.shouldExcludeInZoom) {
                // The map's live location is used when it has one; otherwise the SDK's stored
                // coordinates stand in for the user.
                if (googleMap.myLocation != null) {
                    listOfBounds.add(LatLng(googleMap.myLocation.latitude, googleMap.myLocation.longitude))
                    boundsBuilder.include(LatLng(googleMap.myLocation.latitude, googleMap.myLocation.longitude))
                } else {
                    listOfBounds.add(LatLng(OrderTrackingSDK.orderTracking.getLatitude(),
                            OrderTrackingSDK.orderTracking.getLongitude()))
                    boundsBuilder.include(LatLng(OrderTrackingSDK.orderTracking.getLatitude(),
                            OrderTrackingSDK.orderTracking.getLongitude()))
                }
            }

            boundsBuilder.build()
        } catch (e : Exception) {
            if (e is IllegalArgumentException) {
                val message = "Bounds added : $listOfBounds"
                com.zomato.crystal.data.ResourceHelper.logger?.logMessage(message)
                com.zomato.crystal.data.ResourceHelper.logException(MapBoundsBuilderException(e))
            } else {
                com.zomato.crystal.data.ResourceHelper.logException(e)
            }
            // Single-point fallback: its southwest and northeast coincide, so updateCamera
            // measures a distance of 0 and centres on it at DEFAULT_ZOOM.
            if (customerData?.latitude == null || customerData.longitude == null) {
                boundsBuilder.include(
                    LatLng(OrderTrackingSDK.orderTracking.getLatitude(),
                        OrderTrackingSDK.orderTracking.getLongitude())
                ).build()
            } else {
                val latLng = LatLng(customerData.latitude ?: 0.0, customerData.longitude ?: 0.0)
                boundsBuilder.include(latLng).build()
            }
        }
    }

    /**
     * Returns the box spanned by two points, each one radius from the centre: one along a
     * 45-degree heading and one along 225 degrees. For example, a 100-metre radius puts the
     * northeast point about 70.7 metres north and 70.7 metres east of the centre.
     */
    fun getCircleBounds(circle: com.google.android.gms.maps.model.Circle): LatLngBounds {

        // Calculate northeast and southwest corners of the circle
        val northeast = com.google.maps.android.SphericalUtil.computeOffset(
            circle.center,
            circle.radius,
            45.0
        )

        val southwest = com.google.maps.android.SphericalUtil.computeOffset(
            circle.center,
            circle.radius,
            225.0
        )

        return LatLngBounds.Builder()
            .include(northeast)
            .include(southwest)
            .build()
    }

    /**
     * Adds extra map padding on the side the rider is heading towards within the bounds. It only
     * considers riders with coordinates, a tag, and no zoom exclusion. Padding is pushed to the
     * map only when one of the three position flags changes; otherwise the flags are just reset to
     * false.
     */
    fun updatePadding(bounds: LatLngBounds, riderData: MarkerData2?) {
        var isRiderPositionNotExcluded = false
        riderData?.let { rData ->
            if (rData.latitude != null &&
                rData.longitude != null &&
                rData.tag != null &&
                !rData.shouldExcludeInZoom) {

                val riderLatLng = ZLatLng(rData.latitude ?: 0.0, rData.longitude ?: 0.0)
                val centerLatLng = ZLatLng(bounds.center)
                // A bearing from the bounds centre of 270 or more, or of 90 or less, counts as
                // north. For example, 30 sets northBound and adds 160 pixels of top padding.
                val angle = GeoUtils.bearingBetween(centerLatLng, riderLatLng)
                val northBound = (angle >= 270 || angle <= 90)
                val restaurantCornerLatLng = ZLatLng(bounds.southwest)
                // The rider counts as near the southwest corner when the bearing from that corner
                // is 0..15, and as near the northeast corner when the bearing from that corner is
                // 180..195; each adds 80 pixels, on the left or on the right.
                val relativeAngle = GeoUtils.bearingBetween(restaurantCornerLatLng, riderLatLng).toDouble()
                val isDeliveryBoyNearRestaurant = (0.0 <= relativeAngle && relativeAngle <= 15.0)
                val customerCornerLatLng = ZLatLng(bounds.northeast)
                val destinationRelativeAngle = GeoUtils.bearingBetween(customerCornerLatLng, riderLatLng).toDouble()
                val isDeliveryBoyNearCustomer = (180.0 <= destinationRelativeAngle && destinationRelativeAngle <= 195.0)
                val needsPaddingUpdate = (isNorthBound != northBound) ||
                        (isNearRestaurant != isDeliveryBoyNearRestaurant) ||
                        (isNearDestination != isDeliveryBoyNearCustomer)

                if (needsPaddingUpdate && ::googleMap.isInitialized) {
                    isNorthBound = northBound
                    isNearRestaurant = isDeliveryBoyNearRestaurant
                    isNearDestination = isDeliveryBoyNearCustomer
                    val topPadding = if (northBound) 80 * 2 else 0
                    val leftPadding = if (isDeliveryBoyNearRestaurant) 80 else 0
                    val rightPadding = if (isDeliveryBoyNearCustomer) 80 else 0

                    // Extra padding is always added to the base values, never to the previous
                    // padding, so repeated calls do not build up.
                    paddingLeft = (baseLeftPadding ?: 0) + leftPadding
                    paddingTop = (baseTopPadding ?: 0) + topPadding
                    paddingRight = (baseRightPadding ?: 0) + rightPadding
                    paddingBottom = baseBottomPadding ?: 0

                    googleMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                }
                isRiderPositionNotExcluded = true
            }
        }
        if (!isRiderPositionNotExcluded) {
            isNorthBound = false
            isNearRestaurant = false
            isNearDestination = false
        }
    }

    /**
     * Handles one rider ping, using the first path point as the new position. An empty pathLatLngs
     * gets the rider's coordinates appended first, which changes the passed data. An exact repeat
     * of lastLatLng is reported as a rejected "repeated_ping". Otherwise the first accepted ping
     * places the rider directly; later pings snap to the route when close enough and start a new
     * animation. pingListener is notified in every case.
     */
    fun updateRoute(riderData: MarkerData2?) {
        if (riderData == null) return
        val latLngArrayList = riderData.pathLatLngs
        if (latLngArrayList.isEmpty()) {
            latLngArrayList.add(ZLatLng(riderData.latitude ?: 0.0, riderData.longitude ?: 0.0))
        }
        val pingId = riderData.trackingData?.pingId

        if (latLngArrayList[0].latitude == lastLatLng?.latitude &&
            latLngArrayList[0].longitude == lastLatLng?.longitude) {
            trackPingStatus(pingId, latLngArrayList[0].latitude, latLngArrayList[0].longitude, "repeated_ping")
        } else {
            pingCounter++

            // Animation duration follows the interval between pings, within the configured limits
            val currentTimeMillis = System.currentTimeMillis()
            var duration: Int
            GeoUtils.pingInterval = currentTimeMillis - GeoUtils.lastPingTime
            // Pings less than 500 ms apart in either direction get a fixed 1000 ms animation and
            // leave lastPingTime unchanged, so the next interval is still measured from the last
            // accepted ping.
            if (Math.abs(GeoUtils.pingInterval) < 500L) {
                duration = 1000
            } else {
                val interval = currentTimeMillis - GeoUtils.lastPingTime
                GeoUtils.pingInterval = interval
                GeoUtils.lastPingTime = currentTimeMillis
                val smoothingFactor = GeoUtils.smoothingFactor
                // Smoothed duration: with smoothingFactor 0.5, a last duration of 4000 and an
                // interval of 6000, the result is (0.5 * 4000 + 0.5 * 6000) * 1.2 = 6000 ms. It is
                // never below minAnimationDuration. An interval above maxPingInterval drops it to
                // the minimum; otherwise it is capped at maxAnimationDuration.
                duration = Math.max(
                    GeoUtils.minAnimationDuration,
                    (((1 - smoothingFactor) * GeoUtils.lastAnimationDuration + interval * smoothingFactor) * 1.2f).toInt()
                )
                if (GeoUtils.pingInterval > GeoUtils.maxPingInterval) {
                    duration = GeoUtils.minAnimationDuration
                } else if (duration > GeoUtils.maxAnimationDuration) {
                    duration = GeoUtils.maxAnimationDuration
                }
                GeoUtils.lastAnimationDuration = duration
            }

            val newLatLng = ZLatLng(latLngArrayList[0].latitude, latLngArrayList[0].longitude)
            // The first accepted ping moves both rider markers straight to the position with no
            // animation and makes it lastPosition.
            if (pingCounter == 1) {
                trackPingStatus(pingId, newLatLng.latitude, newLatLng.longitude, null)
                drawRoute(emptyRoutePoints)
                routePoints = emptyRoutePoints
                riderMarker?.setAnchor(0.5f, 0.5f)
                lastPosition = newLatLng.toLatLng()
                riderMarker?.position = newLatLng.toLatLng()
                riderInfoMarker?.position = newLatLng.toLatLng()
            } else {
                var targetLatLng = latLngArrayList[0]
                var currentLatLng = riderMarker?.position?.let { ZLatLng(it) } ?: ZLatLng(0.0, 0.0)

                // Shortest distance from the new position to the current route
                val path = routePoints
                // -1 marks "no segment checked"; a route of fewer than two points leaves it at -1,
                // which still passes the distance test below.
                var minDistance = -1.0
                if (path != null) {
                    val lastIndex = path.size - 1
                    var index = 0
                    while (index < lastIndex) {
                        val start = path[index]
                        index++
                        val end = path[index]
                        val distance = CommonUtils2.distanceFromPointToSegment(targetLatLng.toLatLng(), start.toLatLng(), end.toLatLng())
                        if (minDistance == -1.0 || distance < minDistance) {
                            minDistance = distance
                        }
                    }
                }

                val isSnapped: Boolean
                // Snapping needs the new point within 50 of the route, at most 120000 ms since the
                // last accepted ping, and snapping enabled in GeoUtils. Otherwise the rider is
                // treated as off route: the route resets to the empty list and the animation lasts
                // 1000 ms.
                if (!(minDistance > 50.0)
                    && GeoUtils.pingInterval <= 120000L
                    && GeoUtils.enabled) {
                    // Both ends move to their nearest route points; a null result keeps the raw
                    // position.
                    targetLatLng = GeoUtils.nearestPointOnPath(targetLatLng, routePoints) ?: targetLatLng
                    currentLatLng = GeoUtils.nearestPointOnPath(currentLatLng, routePoints) ?: currentLatLng
                    isSnapped = true
                } else {
                    routePoints = emptyRoutePoints
                    GeoUtils.isOffRoute = true
                    duration = 1000
                    isSnapped = false
                }

                // On route, the animation follows the stored route; off route, or with snapping
                // disabled, it follows a straight two-point segment from the current to the target
                // position.
                val trimmedPath = if (!GeoUtils.isOffRoute && GeoUtils.enabled) {
                    GeoUtils.insertPointIntoPath(targetLatLng, routePoints, false)
                } else {
                    val segment = arrayListOf(currentLatLng, targetLatLng)
                    GeoUtils.insertPointIntoPath(targetLatLng, segment, false)
                }
                snappedPath = trimmedPath
                snappedPath = GeoUtils.insertPointIntoPath(currentLatLng, trimmedPath, true)
                GeoUtils.insertPointIntoPath(targetLatLng, routePoints, true)

                // Cumulative distance along the path, normalised to 0..1
                val target = snappedPath
                // For example, three points with legs of 30 m and 70 m give [0, 0.3, 1.0]. A total
                // of 0, such as a single point, leaves every entry at 0.0.
                val fractions = arrayListOf<Double>()
                var totalDistance = 0.0
                fractions.add(0.0)
                val lastIndex = target.size - 1
                var index = 0
                while (index < lastIndex) {
                    val start = target[index]
                    index++
                    val end = target[index]
                    totalDistance += com.google.maps.android.SphericalUtil.computeDistanceBetween(start.toLatLng(), end.toLatLng())
                    fractions.add(totalDistance)
                }
                for (i in 0 until fractions.size) {
                    if (totalDistance != 0.0) {
                        fractions[i] = fractions[i] / totalDistance
                    }
                }
                segmentFractions = fractions

                // Listeners are removed before cancelling, so the old animation's cancel and end
                // callbacks reach no listener and cannot act on the new ping.
                moveAnimator.removeAllUpdateListeners()
                moveAnimator.removeAllListeners()
                moveAnimator.cancel()
                val animator = ValueAnimator.ofFloat(0f, 1f)
                moveAnimator = animator
                animator.duration = duration.toLong()
                moveAnimator.interpolator = LinearInterpolator()
                val riderAnimator = moveAnimator
                val firstLatLng = latLngArrayList.getOrNull(0)
                // latLngArrayList always has a first element here, so the raw ping position is
                // passed rather than the snapped target.
                riderAnimator.addUpdateListener(MarkerRotationAnimListener(this, pingId, firstLatLng ?: targetLatLng, duration, isSnapped))
                riderAnimator.addListener(MapMarkerAnimatorListener(this, pingId, isSnapped))
                moveAnimator.start()
                pingCount++
            }
        }
        pingListener?.onReset()
    }

    /**
     * Fields are copied to locals first so every step below works on one consistent set of markers
     * and data.
     */
    fun updateCamera() {

        val customerData = customerData
        val riderData = riderData
        val restaurantData = restaurantData
        val userData = userData
        val pathData = pathData
        val riderMarker = riderMarker
        val customerMarker = customerMarker
        val restaurantMarker = restaurantMarker

        try {
            val bounds = computeBounds(
                customerData,
                riderData,
                restaurantData,
                userData,
                pathData,
                riderMarker,
                customerMarker,
                restaurantMarker
            )

            // Rider-based padding is skipped in picture-in-picture mode, leaving the current map
            // padding in place.
            if (!SharedPrefs.getBoolean("current_pip_mode", false)) {
                updatePadding(bounds, riderData)
            }

            // Distance in metres across the bounds' diagonal, truncated; 50.9 becomes 50 and still
            // counts as close.
            val distance = com.google.maps.android.SphericalUtil.computeDistanceBetween(
                bounds.southwest,
                bounds.northeast
            ).toInt()

            // Camera Handling
            when {
                // Close-together bounds are centred at DEFAULT_ZOOM instead of being fitted, and
                // the rider route is updated right away.
                distance in 0..50 && !isFirstCamera -> {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            bounds.center,
                            DEFAULT_ZOOM
                        )
                    )
                    updateRoute(riderData)
                }

                distance in 0..50 && isFirstCamera -> {
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            bounds.center,
                            DEFAULT_ZOOM
                        )
                    )
                    updateRoute(riderData)
                    isFirstCamera = false
                }

                // Wider bounds are fitted with getCameraPadding; riderData goes to
                // CrystalMapCameraCallback, and this branch does not call updateRoute itself.
                !isFirstCamera -> {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            getCameraPadding()
                        ), CrystalMapCameraCallback(this, riderData)
                    )
                }

                else -> {
                    // The first fit jumps without animation and without a callback.
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            getCameraPadding()
                        )
                    )
                    isFirstCamera = false
                }
            }
        } catch (e: Exception) {
            // Any failure while computing bounds or moving the camera is logged, and the rest of
            // the update is skipped.
            com.zomato.crystal.data.ResourceHelper.logException(e)
        }
    }

    /**
     * Computes padding used when fitting map bounds to visible markers.
     *
     * Picture-in-picture mode always uses the smallest padding.
     */
    fun getCameraPadding(): Int {
        val type = pathData?.type
        // For example, a non-PiP aerial path gets 160 pixels, any other non-PiP path 120, and PiP
        // keeps 80 for both.
        var padding = 80
        if (type == PathType.AERIAL) {
            if (!SharedPrefs.getBoolean("current_pip_mode", false)) {
                padding = 160
            }
        } else if (!SharedPrefs.getBoolean("current_pip_mode", false)) {
            padding = 120
        }
        return padding
    }

    companion object {

        /**
         * Zoom 16 on Android API 22 and 18 on every other version.
         */
        val DEFAULT_ZOOM: Float = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) 16f else 18f

        /**
         * Binds card data into the info window layout; shared by the rider card adapter and
         * standalone card markers. The background colour falls back to white. A shadow layer gets
         * the same radii in a translucent black, further faded to 0.3 alpha. With null data the
         * card container is hidden and its child views are left as they were.
         */
        fun bindInfoWindow(selectedView: View, markerInfoWindowData: MarkerInfoWindowData?, radii: FloatArray) {
            val customParentView = selectedView.findViewById<ConstraintLayout>(R.id.marker_info_window_v2)
            val bgColor = resolveColorData(selectedView.context, markerInfoWindowData?.bgColor)
                              ?: ContextCompat.getColor(selectedView.context, R.color.sushi_white)
            setRoundedBackground(bgColor, customParentView, radii)
            val bottomshadow = selectedView.findViewById<View>(R.id.shadow_bg)
            setRoundedBackground(ContextCompat.getColor(selectedView.context, R.color.color_black_alpha_twenty_five), bottomshadow, radii)
            bottomshadow.alpha = 0.3f
            markerInfoWindowData?.let {
                customParentView.visibility = View.VISIBLE
                val infoWindowTitle = selectedView.findViewById<ZTextView>(R.id.info_window_title)
                val infoWindowSubtitle = selectedView.findViewById<ZTextView>(R.id.info_window_subtitle)
                val leftIcon = selectedView.findViewById<ZIconFontTextView>(R.id.info_window_left_icon)
                val imageView = selectedView.findViewById<ZRoundedImageView>(R.id.info_window_image)
                val container = selectedView.findViewById<FrameLayout>(R.id.image_container)
                val rightIcon = selectedView.findViewById<ZIconFontTextView>(R.id.info_window_right_icon)
                val tag = selectedView.findViewById<ZImageTagView>(R.id.tag)

                val textData = ZTextData.create(31, it.title, textColorRes = R.color.sushi_grey_900)
                infoWindowTitle.setMarkdownTextDataWithDefaults(textData)
                // Without a suffix icon the title gets the micro spacing as drawable padding; with
                // one, the padding the markdown binding set is kept. The subtitle below follows
                // the same rule.
                if (it.title?.suffixIcon == null) {
                    infoWindowTitle.compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }
                val subTextData = ZTextData.create(10, it.subtitle, textColorRes = R.color.sushi_grey_900)
                infoWindowSubtitle.setMarkdownTextDataWithDefaults(subTextData)
                if (it.subtitle?.suffixIcon == null) {
                    infoWindowSubtitle.compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }

                val iconData = it.leftIcon
                if (iconData != null) {
                    leftIcon.visibility = View.VISIBLE
                    leftIcon.setIconDataWithFallback(iconData)
                } else {
                    leftIcon.visibility = View.GONE
                }

                val rightIconData = it.rightIcon
                if (rightIconData != null) {
                    rightIcon.visibility = View.VISIBLE
                    rightIcon.setIconDataWithFallback(rightIconData)
                } else {
                    rightIcon.visibility = View.GONE
                }

                val imageData = it.image
                if (imageData != null) {
                    container.visibility = View.VISIBLE
                    setImageHeightByAspect(imageView, imageData, 1f, R.dimen.dimen_15)
                    imageView.loadImageAndToggleVisibilityDefault(imageData, null)
                } else {
                    container.visibility = View.GONE
                }

                // Only the first tag in the list is shown; an empty or null list hides the tag
                // view.
                val added = it.tagList?.getOrNull(0)?.let { tagData ->
                    tag.bindTag(tagData)
                    true
                } ?: false
                if (!added) {
                    tag.visibility = View.GONE
                }
            }  ?: run { customParentView.visibility = View.GONE }
        }

        /**
         * Every enum value maps to a drawable, so the result is never null despite the nullable
         * type.
         */
        fun getMarkerDrawableId(resources: DrawableResources): Int? {
            return when (resources) {
                DrawableResources.DEL_BOY -> {
                    R.drawable.del_boy
                }

                DrawableResources.PIN -> {
                    R.drawable.pin
                }

                DrawableResources.PIN_REST -> {
                    R.drawable.pin_rest
                }

                DrawableResources.AERIAL_RIDER -> {
                    R.drawable.aerial_rider
                }
            }
        }

        /**
         * Returns false as soon as any path point lies inside the rectangle, edges included; an
         * empty path returns true. It expects corners in getQuadrantCorners order, reading
         * top-left from index 0 and bottom-right from index 2.
         */
        fun isPathClear(path: List<Pair<Int, Int>>, corners: List<Pair<Int, Int>>): Boolean {
            val yMin = corners[0].second
            val yMax = corners[2].second
            val xMin = corners[0].first
            val xMax = corners[2].first
            for ((pointX, pointY) in path) {
                if (xMin <= pointX && pointX <= xMax && yMin <= pointY && pointY <= yMax)
                    return false
            }
            return true
        }

        /**
         * Places a marginDx by marginDy rectangle just outside a width by height box centred on
         * (centerX, centerY), at its diagonal. In screen coordinates, where y grows downward,
         * First is upper right, Second upper left, Third lower left and Fourth lower right.
         * Example: centre (100, 100), size 40 by 20 and margins 30 and 10 give First as left 120,
         * top 80, right 150, bottom 90. Odd sizes lose their half pixel to integer division.
         */
        fun getQuadrantCorners(quadrant: Quadrants,
                               centerX: Int,
                               centerY: Int,
                               width: Int,
                               height: Int,
                               marginDx: Int,
                               marginDy: Int): List<Pair<Int, Int>> {
            val coordinates = when (quadrant) {
                Quadrants.First -> {
                    val left = centerX + width / 2
                    val top = centerY - (marginDy + height / 2)
                    val right = left + marginDx
                    val bottom = centerY - height / 2
                    intArrayOf(left, top, right, bottom)
                }

                Quadrants.Second -> {
                    val right = centerX - width / 2
                    val top = centerY - (marginDy + height / 2)
                    val left = right - marginDx
                    val bottom = centerY - height / 2
                    intArrayOf(left, top, right, bottom)
                }

                Quadrants.Third -> {
                    val right = centerX - width / 2
                    val top = centerY + height / 2
                    val left = right - marginDx
                    val bottom = top + marginDy
                    intArrayOf(left, top, right, bottom)
                }

                Quadrants.Fourth -> {
                    val left = centerX + width / 2
                    val top = centerY + height / 2
                    val right = left + marginDx
                    val bottom = top + marginDy
                    intArrayOf(left, top, right, bottom)
                }
            }
            // Corners in order top-left, top-right, bottom-right, bottom-left, which isPathClear
            // relies on.
            return listOf(
                coordinates[0] to coordinates[1],
                coordinates[2] to coordinates[1],
                coordinates[2] to coordinates[3],
                coordinates[0] to coordinates[3]
            )
        }
    }

    enum class Quadrants {
        First, Second, Third, Fourth
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // getMapAsync leads to onMapReady once the map is available.
        JumboPerfTrace.startTrace("CRYSTAL_ON_MAP_LOADED_CALLBACK_RECEIVED")
        getMapAsync(this)

        // markerBackground is set up here, before any rider marker can use it as its image.
        markerBackground.shape = GradientDrawable.RECTANGLE
        markerBackground.setColor(ContextCompat.getColor(activity, R.color.color_transparent))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // PolylineManager is a shared instance, so its state is reset when this fragment is
        // destroyed; the animator is stopped with its listeners removed first.
        PolylineManager.getInstance().reset()
        moveAnimator.removeAllUpdateListeners()
        moveAnimator.removeAllListeners()
        moveAnimator.cancel()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Assigned first because every later step, and every update method, reads googleMap.
        this.googleMap = googleMap

        try {
            // The initial camera centres on the SDK's stored location; if that fails, the error
            // and the coordinates are logged and setup continues.
            val latLng =
                    LatLng(OrderTrackingSDK.orderTracking.getLatitude(), OrderTrackingSDK.orderTracking.getLongitude())
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLng(latLng)
            )

        } catch (e: Exception) {
            com.zomato.crystal.data.ResourceHelper.logException(e)
            val orderTracking = OrderTrackingSDK.orderTracking
            val message = "latitude ${OrderTrackingSDK.orderTracking.getLatitude()} longitude ${OrderTrackingSDK.orderTracking.getLongitude()} latLng ${LatLng(OrderTrackingSDK.orderTracking.getLatitude(), OrderTrackingSDK.orderTracking.getLongitude())}"
            com.zomato.crystal.data.ResourceHelper.logger?.logMessage(message)
        }

        // Returning true consumes the click, so the map skips its default handling; every marker
        // except the destination card shows its own info window instead.
        googleMap.setOnMarkerClickListener { marker: Marker ->
            if (marker != destinationMarker) {
                marker.showInfoWindow()
            }
            true
        }

        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        configureUiSettings()


        googleMap.isIndoorEnabled = false
        googleMap.isTrafficEnabled = false

        paddingLeft = 0
        paddingTop = 0
        paddingRight = 0
        // Half the screen height is reserved at the bottom; for example, a 2000-pixel screen gives
        // 1000 pixels of bottom padding.
        paddingBottom = (getScreenHeight() * 0.5).toInt()

        googleMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        googleMap.setMinZoomPreference(10f)

        // Clears any markers and data left from earlier use, and restores isFirstCamera so the
        // first camera change jumps instead of animating.
        resetMapState()
        mTouchLayout?.setOnDragListener(dragListener)
        try {
            // A style that fails to load is logged, and the map keeps its default style.
            val style = MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json)
            googleMap.setMapStyle(style)
        } catch (e: Exception) {
            com.zomato.crystal.data.ResourceHelper.logException(e)
        }
        googleMap.setOnMapLoadedCallback(CrystalMapLoadedListener(this))

        googleMap.uiSettings.isRotateGesturesEnabled = false

        // Set up a listener for info window click events.
        googleMap.setOnInfoWindowClickListener(CrystalMapInfoWindowClickListener(this))

        // Info windows are drawn as images, so the rider card is re-shown after the bearing
        // changes to draw it again; idle events at an unchanged bearing are ignored.
        googleMap.setOnCameraIdleListener {
            val bearing = googleMap.cameraPosition.bearing

            if (lastBearing == bearing) return@setOnCameraIdleListener

            lastBearing = bearing
            if (riderInfoMarker?.isInfoWindowShown == true) {
                riderInfoMarker?.showInfoWindow()
            }
        }
    }

    fun isMapReady(): Boolean = ::googleMap.isInitialized

    /**
     * Needs the map to be ready. Replaces any existing circle, unlike updateCustomer, which only
     * adds one when none exists.
     */
    fun updateAccuracyCircle(circleData: MarkerData2) {
        accuracyCircle?.remove()
        accuracyCircle = googleMap.addCircle(buildCircleOptions(circleData))
    }

    /**
     * Order: rider and restaurant state first, then the customer, destination card, route line,
     * tag and card data, and the location layer. isFirstCamera is restored last.
     */
    fun resetMapState() {
        clearRider()
        clearRestaurant()

        customerData = null
        cachedCustomerData = null
        customerMarker?.remove()
        customerMarker = null

        destinationPosition = null
        destinationMarker?.remove()
        destinationMarker = null
        destinationDetails = null
        destinationInfoView = null

        pathData = null
        routePolyline?.remove()
        // remove() takes the line off the map; the reference is then cleared so drawRoute builds a
        // new one.
        routePolyline?.isVisible = false
        routePolyline = null
        PolylineManager.getInstance().reset()

        tagData = null
        markerInfoWindowData = null


        disableMyLocation()
        isFirstCamera = true
    }

    /**
     * Removes both path lines from the map and clears the references.
     */
    fun clearPathPolylines() {
        val firstPath = firstPathPolyline
        firstPath?.remove()
        firstPath?.isVisible = false
        firstPathPolyline = null
        val secondPath = secondPathPolyline
        secondPath?.remove()
        secondPath?.isVisible = false
        secondPathPolyline = null
    }

    /**
     * Called when the map view is detached: stops the rider move animation and drops its
     * listeners, so no callback runs against the removed view.
     */
    fun release() {
        moveAnimator.removeAllUpdateListeners()
        moveAnimator.removeAllListeners()
        moveAnimator.cancel()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        if (view != null) {
            try {
                // The view tagged "GoogleWatermark" is shifted right and down by the mini spacing;
                // a lookup error is logged and view creation continues.
                val wm2 = view.findViewWithTag<View>("GoogleWatermark")
                if (wm2 != null) {
                    val pad = com.zomato.crystal.data.ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
                    wm2.translationX = pad
                    wm2.translationY = pad
                }
            } catch (e : Exception) {
                com.zomato.crystal.data.ResourceHelper.logException(e)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Stores the data, then returns if the activity is destroyed. On devices that support
     * picture-in-picture, the marker is rebuilt through updateRestaurantMarker, expanded when PiP
     * is on. On other devices an existing marker is only moved, and a missing one is built
     * unexpanded.
     */
    fun updateRestaurant(restaurantData: MarkerData2, bitmap: Bitmap?) {
        this.restaurantData = restaurantData
        if (isActivityDestroyed(activity)) return

        val currentActivity = activity
        if (RecentTasksUtils.isPictureInPictureSupported(currentActivity)) {
            updateRestaurantMarker(SharedPrefs.getBoolean("current_pip_mode", false), restaurantData, bitmap)
        } else {
            if (restaurantMarker != null) {
                restaurantMarker?.position =
                        LatLng(restaurantData.latitude ?: 0.0, restaurantData.longitude ?: 0.0)
            } else {
                updateRestaurantMarker(false, restaurantData, bitmap)
            }
        }
    }

    fun updateRestaurantMarker(resExpand: Boolean,
                               restaurantData: MarkerData2,
                               bitmap: Bitmap?) {
        if (isActivityDestroyed(activity)) return
        // The marker is rebuilt only when the stored PiP flag differs from the current one or no
        // marker exists; otherwise the call leaves it as it is, position included.
        if (isPipMode != SharedPrefs.getBoolean("current_pip_mode", false) || restaurantMarker == null) {
            isPipMode = SharedPrefs.getBoolean("current_pip_mode", false)
            val view = LayoutInflater.from(activity).inflate(R.layout.item_marker_maps, null, false)
            restaurantMarker?.remove()

            // The expanded form has an empty title and transparent colours, so createIconBitmap
            // hides the label and only the icon shows.
            val title: String? = if (resExpand) "" else restaurantData.infoTitle?.text
            val textColor = ContextCompat.getColor(activity, if (resExpand) R.color.color_transparent else R.color.sushi_absolute_black)
            val textBgColor = ContextCompat.getColor(activity, if (resExpand) R.color.color_transparent else R.color.color_white)
            val restaurantIcon = mapConfig?.let { ContextCompat.getDrawable(activity, it.mapRestaurantMarkerDrawable) }
            val latLng = ZLatLng(restaurantData.latitude ?: 0.0, restaurantData.longitude ?: 0.0)

            restaurantMarker = createMarker(
                    view = view, title = title,
                    textColor = textColor, textBgColor = textBgColor,
                    bitmapImage = restaurantIcon, bitmap = bitmap, latLng = latLng,
                    riderMarker = false)
        }
    }



    /**
     * A visible customer marker is just moved. If there is none, or it is hidden because it was
     * built at a 0.0 coordinate, a new marker replaces it. Either way, the accuracy circle is
     * added only when the data has circle data and no circle exists yet.
     */
    fun updateCustomer(customerData: MarkerData2, bitmap: Bitmap?) {
        this.customerData = customerData
        var isCustomerUpdate = false

        customerMarker?.takeIf { it.isVisible }?.let {
            it.position = LatLng(customerData.latitude ?: 0.0, customerData.longitude ?: 0.0)
            isCustomerUpdate = true
        }


        if (!isCustomerUpdate) {
            if (activity == null) return
            val view = LayoutInflater.from(activity).inflate(R.layout.item_marker_maps, null, false)
            val title = customerData.infoTitle?.text ?: ""
            val textColor = ContextCompat.getColor(activity, R.color.sushi_absolute_black)
            val textBgColor = ContextCompat.getColor(activity, R.color.color_white)
            val guyIconResId = getMarkerDrawableId(DrawableResources.PIN)
            val customerIcon = guyIconResId?.let { id -> ContextCompat.getDrawable(activity, id) }
            val latLng = ZLatLng(customerData.latitude ?: 0.0, customerData.longitude ?: 0.0)

            customerMarker?.remove()
            customerMarker = createMarker(view = view, title = title, textColor = textColor, textBgColor = textBgColor,
                    bitmapImage = customerIcon, latLng = latLng, bitmap = bitmap, riderMarker = false)
        }

        // Later circle changes do not reach the map here; updateAccuracyCircle replaces the
        // circle.
        this.customerData?.takeIf { it.circle != null && accuracyCircle == null }?.let { data ->
            accuracyCircle = googleMap.addCircle(buildCircleOptions(data))
        }
    }
}
