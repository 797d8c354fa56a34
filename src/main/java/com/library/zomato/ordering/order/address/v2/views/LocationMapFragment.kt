/*
 * Runs a map screen for picking a location, fed by the host activity through SearchHost.
 * onActivityCreated reads the launch config, styles the views, asks for the map asynchronously and
 * subscribes observers to the host's LiveData for the lifetime of the view. The my-location button
 * goes through permission checks into requestCurrentLocation, which registers with
 * LocationController; the first fix then animates the camera and unregisters. animateCamera and
 * hidePin drive the pin and content around camera moves, and positionPoiViews places the title
 * views beside their markers relative to the camera centre. map is lateinit, and only
 * updateMyLocationEnabled checks that it has been assigned, so the other camera and POI helpers
 * must run after the map callback.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.legendsCalendar.view.InsetsListener
import com.application.zomato.zomatoPayV2.cartPage.view.CartTouchListener
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.library.zomato.ordering.databinding.LayoutLocationMapBinding
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationUpdateListener
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel2
import com.library.zomato.ordering.menucart.rv.viewholders.ClickHandler
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.menucart.views.CallbackObserver
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.viewmodels.LiveDataHolderImpl
import com.library.zomato.ordering.utils.OrderingHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.locationkit.CustomMapFragment
import com.zomato.android.locationkit.MapReadyListener
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.data.map.AerialPathData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.RefreshCallbacks
import payments.zomato.bindVisibility
import java.lang.ref.WeakReference
import java.util.ArrayList

class LocationMapFragment : BaseLocationFragment(), LocationUpdateListener, RefreshCallbacks, View.OnTouchListener,
    GoogleMap.OnCameraMoveStartedListener {

    companion object {
        /**
         * Mutable companion values shared by every instance. animateCamera starts at defaultZoom,
         * and currentZoom starts at closeZoom.
         */
        var defaultZoom = 16f
        var closeZoom = 17f
        var maxZoom = 18f

        /**
         * Shifts margins already set to the marker's screen point. TOP and LEFT subtract the
         * view's full size plus a 10dp gap, so the view ends up above or left of the point; RIGHT
         * and BOTTOM only add the gap. For example, with height 40, gap 10 and topMargin 300, TOP
         * gives 250 and BOTTOM gives 310. The params are changed in place, so the caller must
         * assign them back to the view.
         */
        fun applyOrientationOffset(layoutParams: FrameLayout.LayoutParams, width: Int, height: Int, orientation: POIOrientation) {
            val marginOffset =
                ResourceHelper.getDimensionPixelSize(R.dimen.dimen_10)
            when (orientation) {
                POIOrientation.TOP -> layoutParams.topMargin -= height + marginOffset
                POIOrientation.RIGHT -> layoutParams.leftMargin += marginOffset
                POIOrientation.LEFT -> layoutParams.leftMargin -= width + marginOffset
                POIOrientation.BOTTOM -> layoutParams.topMargin += marginOffset
            }
        }
    }

    /**
     * Camera target for the "goto_original_location" action in onMyLocationClicked; if it is null,
     * that click does nothing.
     */
    var originalLocation: ZLatLng? = null
    /**
     * In the address-before-map flow its action type and text set the my-location button label,
     * and null hides the button.
     */
    var bottomButtonData: ButtonData? = null
    /**
     * Set in onAttach only when the activity implements SearchHost, and cleared in onDetach. Every
     * use is null-safe, so calls made while detached are skipped.
     */
    var listenerRef: WeakReference<SearchHost>? = null
    /**
     * Read from the arguments in onActivityCreated; before that it stays false.
     */
    var isAddressBeforeMapFlow = false

    /**
     * Each getter may return null, and then the matching observer in onActivityCreated is simply
     * not registered.
     */
    interface SearchHost {

        fun getSearchViewModel(): LocationSearchViewModel2?
        fun getLoadingLiveData(): SingleEventLiveData<Void>?

        fun getAddressLiveData(): MutableLiveData<LocationMapFooter>?
    }

    /**
     * Pairs a map marker with its overlay title view. positionPoiViews rewrites both orientations
     * on every pass, and they choose which arrow is shown.
     */
    class PoiMarkerHolder(val marker: Marker, val view: View, var leftRightorientation: POIOrientation, var topBottomOrientation: POIOrientation, val promptData: promptMarkerData?)

    /**
     * Each holder carries one horizontal value (LEFT or RIGHT) and one vertical value (TOP or
     * BOTTOM).
     */
    enum class POIOrientation {
        TOP, RIGHT, LEFT, BOTTOM
    }

    lateinit var binding: LayoutLocationMapBinding
    var shouldAnimateCamera = true
    var shouldShowPin = true
    lateinit var map: GoogleMap
    /**
     * Every holder here is repositioned by adjustPositions.
     */
    val poiList = ArrayList<PoiMarkerHolder>()
    val visiblePoiList = ArrayList<PoiMarkerHolder>()
    val pendingMarkers = ArrayList<promptMarkerData>()

    val markerQueue = ArrayList<AerialPathData>()


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    val mainHandler: Handler = Handler()
    val touchHandler: Handler = Handler()

    /**
     * showPoiLayout shows the pin message only while this is true and then clears it, so later
     * calls skip the message.
     */
    var isPinMessagePending = true
    /**
     * While true, showPoiLayout leaves the pin message hidden.
     */
    var isAnimationRunning = false
    var isPoiAnimating = false
    /**
     * Zoom used by moveCameraTo and by the last step of animateCamera.
     */
    var currentZoom = closeZoom
    /**
     * Evaluated once when the fragment is constructed; a null host gives false.
     */
    var isSearchEnabled = OrderingUtils.host?.isPickupEnabled() == true
    lateinit var viewmodel: LiveDataHolderImpl
    val backButtonEvent = "LocationMapScreenBackButtonTapped"
    val currentLocationEvent = "LocationMapScreenCurrentLocationTapped"
    /**
     * A single instance bound to this fragment, re-attached after every animateCamera call.
     */
    val cameraIdleListener = CameraChangeListener(this)

    /**
     * onPoiViewClicked centres the camera on latLng.
     */
    class promptMarkerData(val latLng: ZLatLng, val markerTag: TagData?)

    /**
     * The inflater is cloned into an AppTheme wrapper, so the layout uses that theme whatever the
     * host activity's theme is.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutLocationMapBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
            container,
            false
        )
        // Makes the binding's LiveData expressions follow the view lifecycle; each new view also
        // gets a fresh LiveDataHolderImpl.
        binding.lifecycleOwner = viewLifecycleOwner
        viewmodel = LiveDataHolderImpl()
        binding.viewmodel = viewmodel
        // The title container is made 100 px wider than the screen. Its layoutParams are
        // reassigned only when the width differs, which requests a new layout.
        val screenWidth = ViewUtils.getScreenWidth() + 100
        val poiTitleContainer: View? = binding.poiTitleContainer
        poiTitleContainer?.layoutParams?.let { params ->
            if (params.width != screenWidth) {
                params.width = screenWidth
                poiTitleContainer.layoutParams = params
            }
        }
        return binding.root
    }

    /**
     * Every touch event schedules one more task on touchHandler 500 ms later. Returning false
     * leaves the event unconsumed, so the view's normal handling still runs.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        touchHandler.postDelayed(
            com.google.firebase.firestore.util.o(this, 7, v),
            500
        )
        return false
    }


    override fun onViewClicked(view: View?) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchHost) {

            listenerRef = WeakReference(context as SearchHost)
        }
    }

    /**
     * Stops updates after an error; a later requestCurrentLocation registers again.
     */
    override fun onLocationError(error: String?) {
        LocationController.getInstance().unregisterObserver(this)
    }


    /**
     * Observers are bound to viewLifecycleOwner, so they are dropped when the view is destroyed
     * and registered again, from fresh SearchHost getters, when it is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val config: LocationSearchActivityStarterConfig = OrderingHelper.configFromBundle(arguments)
        isAddressBeforeMapFlow = config.isAddressBeforeMapFlow

        ViewUtils.setLayeredStrokedBackground(
            binding.myLocationV2,
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
            ResourceHelper.getColor(R.color.sushi_red_500),
            ResourceHelper.getColor(R.color.sushi_grey_500)
        )

        // Only the FOR_YOU source gets the "select location" title; every other source gets the
        // delivery title.
        if (config.source == LocationSearchSource.FOR_YOU) {
            binding.toolbarText.text = ResourceHelper.getString(R.string.ordersdk_select_location)
        } else {
            binding.toolbarText.text = ResourceHelper.getString(R.string.choose_delivery_location)
        }

        // Caps both pin message widths at screen width minus 64dp, and only when the params are
        // ConstraintLayout ones.
        val sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.size_64)
        val errorTextLayoutParams = binding.pinMessageErrorTextLayout.layoutParams
        if (errorTextLayoutParams is ConstraintLayout.LayoutParams) {
            errorTextLayoutParams.matchConstraintMaxWidth = ViewUtils.getScreenWidth() - sidePadding
        }

        val textLayoutParams = binding.pinMessageTextLayout.layoutParams
        if (textLayoutParams is ConstraintLayout.LayoutParams) {
            textLayoutParams.matchConstraintMaxWidth = ViewUtils.getScreenWidth() - sidePadding
        }

        // Runs after isAddressBeforeMapFlow has been read, so the flow-specific branch sees the
        // real value.
        updateMyLocationButton()

        view?.setOnApplyWindowInsetsListener(InsetsListener(this, 4))

        // The cast throws if the R.id.map child is missing or of another type. getMapAsync returns
        // before the map is ready, so map is not yet set after this line.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as CustomMapFragment
        mapFragment.mapView.getMapAsync(
            MapReadyListener(mapFragment, LocationMapReadyCallback(this))
        )

        // Each observe below is reached only if the host and the relevant getter are non-null.
        listenerRef?.get()?.getLoadingLiveData()?.observe(viewLifecycleOwner, LocationMapObserver(this, 0))

        listenerRef?.get()?.getSearchViewModel()?.mapData?.observe(viewLifecycleOwner, LocationMapObserver2(this, 0))

        listenerRef?.get()?.getSearchViewModel()?.snappingConfig?.observe(
            viewLifecycleOwner,
            LocationMapObserver3(this, 0)
        )

        listenerRef?.get()?.getSearchViewModel()?.mapBounds?.observe(viewLifecycleOwner, MapMessageObserver(this, 0))

        listenerRef?.get()?.getAddressLiveData()?.observe(viewLifecycleOwner, LocationPromptObserver(this, 0))

        listenerRef?.get()?.getSearchViewModel()?.moveToLatLng?.observe(
            viewLifecycleOwner,
            LocationResultObserver(this, 0)
        )

        listenerRef?.get()?.getSearchViewModel()?.secondaryButton?.observe(
            viewLifecycleOwner,
            LocationMapObserver(this, 1)
        )

        context?.let { context ->
            binding.searchBar.applyBackgroundStyle(
                ContextCompat.getColor(context,
                    R.color.sushi_white),
                ContextCompat.getColor(context,
                    R.color.sushi_grey_600))
        }

        binding.searchBar.setDisabledWithClickListener(ClickHandler(this, 15))

        listenerRef?.get()?.getSearchViewModel()?.isOffline?.observe(viewLifecycleOwner, CallbackObserver({ isOffline: Boolean? ->
            binding.searchBar.bindVisibility(isOffline)
        }, 16))


        val bubbleColor = ResourceHelper.getColor(R.color.sushi_white)
        ViewUtils.setBubbleBackground(
            ResourceHelper.getDimension(R.dimen.sushi_spacing_alone),
            bubbleColor,
            ResourceHelper.getColor(R.color.sushi_blue_500),
            binding.poiTitlePinV2
        )

        binding.toolbarClose.setOnClickListener(MultiActionClickListener(this, 15))
    }

    /**
     * The isAdded guard covers results that arrive after the fragment has left its activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (!isAdded) {
            return
        }

        // Only request code 1 is handled. RESULT_OK shows loading and fetches the location;
        // otherwise the device location is refreshed only when
        // LocationController.isLocationAvailableFor accepts the result code.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                listenerRef?.get()?.getSearchViewModel()?.setLoading(true)
                requestCurrentLocation()
            } else if (LocationController.isLocationAvailableFor(resultCode)) {
                LocationController.getInstance().refreshDeviceLocation()
            }
        }
    }

    /**
     * Unregisters here as well, because the fragment is still registered if no fix or error
     * arrived.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationController.getInstance().unregisterObserver(this)
    }

    /**
     * The map child is removed before super. commitAllowingStateLoss avoids the exception plain
     * commit throws once state has been saved.
     */
    override fun onDestroyView() {
        childFragmentManager.findFragmentById(R.id.map)?.let { child ->
            childFragmentManager.beginTransaction().remove(child).commitAllowingStateLoss()
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listenerRef = null
    }

    /**
     * Handles code 10 (fine location, requested in onMyLocationClicked) and code 3; any other code
     * returns before the button is refreshed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (!isAdded) {
            return
        }

        if (requestCode != 3 && requestCode != 10) {
            return
        }

        updateMyLocationButton()

        // A grant leads to requestCurrentLocation. A denial, or empty grantResults from a
        // cancelled request, falls through to the dialog: for example, code 10 denied shows the
        // dialog for ACCESS_FINE_LOCATION with code 10 again.
        if (grantResults.isNotEmpty()) {
            if (requestCode == 3 && PermissionHelper.hasLocationPermission(requireActivity())) {
                // Permission granted
                requestCurrentLocation()
                return
            }

            if (requestCode == 10 && LocationController.isFineLocationGranted()) {
                // Permission granted
                requestCurrentLocation()
                return
            }
        }

        if (permissions.isNotEmpty()) {
            PermissionDialogHelper.showPermissionDialogForFragment(
                PermissionRequest(
                    permissions[0], activity),
                this, requestCode, true, null
            )
        }
    }

    /**
     * A drag by the user ends the POI framing that the map bounds started (MapMessageObserver sets
     * isPoiAnimating and re-attaches this listener after its own camera jump).
     */
    override fun onCameraMoveStarted(reason: Int) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            isPoiAnimating = false
        }
    }

    override fun onStart() {
        // Refreshes the button so that a permission or GPS change made while the screen was
        // stopped shows up when it returns.
        super.onStart()
        updateMyLocationButton()
    }

    override fun onCancel() {}

    override fun onRefresh() {}

    /**
     * Handles one fix only. The camera moves there, the searching state is cleared and the
     * fragment unregisters, so later fixes no longer arrive. The isAdded guard keeps it from
     * touching views or the map after detach.
     */
    override fun onLocationChanged(location: Location) {
        if (!isAdded) {
            return
        }
        updateMyLocationEnabled()
        moveCameraTo(ZLatLng(location.latitude, location.longitude))
        setLocationFetching(false)
        LocationController.getInstance().unregisterObserver(this)
        listenerRef?.get()?.getSearchViewModel()?.let {
            it.query.value = ResourceHelper.getString(R.string.fetching_accurate_location)
        }
    }

    override fun reloadLocation() {}

    override fun isLocationEnabled(): Boolean {
        return false
    }

    override fun showLocationError() {}

    /**
     * A fix arrived through the search view model's locationFetch: this fragment stops listening
     * itself, as onLocationChanged does after its own first fix.
     */
    fun onCurrentLocationFetched() {
        LocationController.getInstance().unregisterObserver(this)
    }

    fun onCurrentLocationNotFound() {
        showLocationError()
    }

    /**
     * Forwards the flag to the search view model's setSearching.
     */
    fun setLocationFetching(fetching: Boolean) {
        listenerRef?.get()?.getSearchViewModel()?.setSearching(fetching)
    }

    /**
     * In the address-before-map flow, "goto_original_location" returns the camera to
     * originalLocation without any permission check. Otherwise fine permission fetches at once,
     * coarse-only permission asks for fine with code 10, and no permission goes through
     * PermissionHelper; the answers arrive in onRequestPermissionsResult.
     */
    fun onMyLocationClicked() {
        val activity = activity
        if (activity != null) {
            if (isAddressBeforeMapFlow && bottomButtonData?.clickAction?.actionType == "goto_original_location") {
                originalLocation?.let { moveCameraTo(it) }
                return
            }

            if (LocationController.hasLocationPermission()) {
                if (LocationController.isFineLocationGranted()) {
                    requestCurrentLocation()
                } else {
                    ActivityCompat.requestPermissions(activity, arrayOf("android.permission.ACCESS_FINE_LOCATION"), 10)
                }
            } else {
                PermissionHelper.requestLocationPermission(activity)
            }
        }
    }

    /**
     * Three base states: precise when fine permission is granted or the GPS provider is off,
     * coarse when only coarse permission is held with GPS on, and gps-off when there is no
     * permission. binding must already be inflated, which holds for every caller shown here.
     */
    fun updateMyLocationButton() {
        if (LocationController.hasLocationPermission()) {
            if (LocationController.isFineLocationGranted() || !LocationController.isGpsProviderEnabled()) {
                binding.myLocationV2IconFont.setText(ResourceHelper.getString(R.string.iconfont_my_location_precise))
                binding.myLocationV2TextView.setText(ResourceHelper.getString(R.string.my_location_btn_text_precise))
            } else {
                binding.myLocationV2IconFont.setText(ResourceHelper.getString(R.string.iconfont_my_location_coarse))
                binding.myLocationV2TextView.setText(ResourceHelper.getString(R.string.my_location_btn_text_coarse))
            }
        } else {
            binding.myLocationV2IconFont.setText(ResourceHelper.getString(R.string.iconfont_my_location_gps_off))
            binding.myLocationV2TextView.setText(
                ResourceHelper.getString(R.string.my_location_btn_text_gps_off)
            )
        }

        // The flow override works like this. "goto_current_location" replaces the label only when
        // fine permission is granted; "goto_original_location" always replaces it, falling back to
        // a string resource when the text is null; a null bottomButtonData hides the button.
        if (isAddressBeforeMapFlow) {
            bottomButtonData?.let { data ->
                if (data.clickAction?.actionType == "goto_current_location") {
                    if (LocationController.isFineLocationGranted()) {
                        binding.myLocationV2TextView.setText(
                            bottomButtonData?.text
                                ?: ResourceHelper.getString(R.string.move_pin_to_current_location)
                        )
                    }
                } else if (data.clickAction?.actionType == "goto_original_location") {
                    binding.myLocationV2TextView.setText(
                        bottomButtonData?.text
                            ?: ResourceHelper.getString(R.string.move_pin_to_original_location)
                    )
                }
            } ?: run {
                binding.myLocationV2.visibility = View.GONE
            }
        }
    }

    /**
     * Returns quietly until the map has been assigned. The permission check keeps the location
     * layer from being enabled without permission, which Google Maps rejects with a
     * SecurityException.
     */
    fun updateMyLocationEnabled() {
        if (activity == null || !isAdded) {
            return
        }
        if (::map.isInitialized) {
            map.isMyLocationEnabled =
                LocationController.isLocationEnabled() && LocationController.hasLocationPermission()

        }
    }

    /**
     * Compares exact doubles, so only an identical target skips the animation; the pin is still
     * hidden and the idle listener re-attached in that case.
     */
    fun animateCamera(latLng: ZLatLng) {
        val target = map.cameraPosition?.target
        if (target != null && target.latitude == latLng.latitude && target.longitude == latLng.longitude) {
            hidePin()
            map.setOnCameraIdleListener(cameraIdleListener)
            return
        }

        // Point camera at the current point with a tilted bearing
        val startPosition = CameraPosition.Builder().target(latLng.toLatLng()).bearing(-45f).zoom(defaultZoom).build()
        map.moveCamera(CameraUpdateFactory.newCameraPosition(startPosition))
        val bearingPosition = CameraPosition.Builder().target(latLng.toLatLng()).bearing(0f).build()
        val zoomPosition = CameraPosition.Builder().target(latLng.toLatLng()).zoom(currentZoom).build()
        setContentVisible(false)
        // Allow animation to finish before starting the new ones
        ViewUtils.getRootHandler(binding).postDelayed(com.google.firebase.firestore.local.n(this, 28), 1500)

        // Smoothly adjust the alignment with an animation
        map.animateCamera(CameraUpdateFactory.newCameraPosition(bearingPosition), 500, null)
        map.animateCamera(CameraUpdateFactory.newCameraPosition(zoomPosition), 1000, null)
        hidePin()
        map.setOnCameraIdleListener(cameraIdleListener)
    }

    /**
     * A 500 ms north-up move at currentZoom. Unlike animateCamera it neither hides the pin nor
     * re-attaches the idle listener.
     */
    fun moveCameraTo(latLng: ZLatLng) {
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().target(latLng.toLatLng()).bearing(0f).zoom(
                    currentZoom
                ).build()
            ), 500, null)
    }

    /**
     * Assigning value is a LiveData setValue, so this must run on the main thread; null is passed
     * through.
     */
    fun setSearchLocation(location: ZLatLng?) {
        listenerRef?.get()?.getSearchViewModel()?.let {
            it.mapCenterEvent.value = location
        }
    }

    /**
     * Hides the pin and its message at once and posts a task on the root handler 1000 ms later.
     */
    fun hidePin() {
        binding.pinMessageLayout.visibility = View.GONE
        binding.pinMapPin.visibility = View.GONE
        ViewUtils.getRootHandler(binding).postDelayed(MapViewRunnable(this, 1), 1000)
    }

    /**
     * Showing content removes the title container's touch listener but leaves the container
     * visible; hiding content shows the container and installs a CartTouchListener.
     */
    fun setContentVisible(isContentVisible: Boolean) {
        if (isContentVisible) {
            binding.poiTitleContainer.setOnTouchListener(null)
            binding.content.visibility = View.VISIBLE
        } else {
            binding.content.visibility = View.GONE
            binding.poiTitleContainer.visibility = View.VISIBLE
            binding.poiTitleContainer.setOnTouchListener(CartTouchListener(4))
        }
    }

    /**
     * Registers before asking LocationController for the permission flow, so any fix it produces
     * reaches onLocationChanged. Nothing happens while detached.
     */
    fun requestCurrentLocation() {
        val activity = activity
        if (activity != null) {
            listenerRef?.get()?.getSearchViewModel()?.let {
                it.query.value = ResourceHelper.getString(R.string.fetching_accurate_location)
            }

            LocationController.getInstance().registerObserver(this)
            LocationController.getInstance().handleLocationPermission(activity, false)
        }
    }

    /**
     * Called when a MapAnimationListener animation ends or is cancelled. The POI layout is always
     * shown; the pin message is shown only when it is pending, no animation is running and
     * pinTitle has text.
     */
    fun showPoiLayout() {
        if (isPinMessagePending && !isAnimationRunning && !binding.pinTitle.text.isNullOrEmpty()) {
            binding.pinMessageLayout.visibility = View.VISIBLE
            isPinMessagePending = false
        }
        binding.poiLayoutV2.visibility = View.VISIBLE
    }

    /**
     * A tapped prompt label brings its point to the camera centre over 300 ms (the same body as
     * MenuCartClickDispatcher case 4).
     */
    fun onPoiViewClicked(holder: PoiMarkerHolder) {
        holder.promptData?.latLng?.toLatLng()?.let { map.animateCamera(CameraUpdateFactory.newLatLng(it), 300, null) }
    }

    /**
     * Fades the POI titles that LocationMapObserver3 added (laid out but INVISIBLE) in over 300 ms
     * at their positions; positionPoiViews shows them. The same body as the r8 runnable
     * com.google.firebase.firestore.remote.q case 14.
     */
    fun adjustPositions() {
        TransitionManager.beginDelayedTransition(binding.poiTitleContainer, Fade(Fade.IN).setDuration(300L))
        positionPoiViews(poiList)
        binding.poiTitleContainer.requestLayout()
    }

    /**
     * Needs measured views, because measuredWidth and measuredHeight are 0 before measurement.
     * Each title starts at its marker's screen point and is placed on the side that faces the
     * camera centre, then flipped when it would leave the container.
     */
    fun positionPoiViews(poiViews: ArrayList<PoiMarkerHolder>) {
        poiViews.forEach {
            val screenLocation: Point = map.projection.toScreenLocation(it.marker.position)
            val width = it.view.measuredWidth
            val height = it.view.measuredHeight
            val layoutParams = it.view.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = screenLocation.x
            layoutParams.topMargin = screenLocation.y
            val latlngofPoI = it.marker.position
            //Adjust this View to its marker appropriately
            val targetCam = map.projection.toScreenLocation(map.cameraPosition.target)
            // For example, with the centre at x 540, a marker at x 100, width 200 and a 10 px gap,
            // LEFT gives -110, which is below 0. The margin resets to 100 and RIGHT gives 110. A
            // RIGHT placement flips when its right edge plus 32dp passes the container width.
            if (layoutParams.leftMargin <= targetCam.x) {
                it.leftRightorientation = POIOrientation.LEFT
                applyOrientationOffset(layoutParams, width, height, it.leftRightorientation)
                if (layoutParams.leftMargin < 0) {
                    layoutParams.leftMargin = screenLocation.x
                    it.leftRightorientation = POIOrientation.RIGHT
                    applyOrientationOffset(layoutParams, width, height, it.leftRightorientation)
                }
            } else if (layoutParams.leftMargin > targetCam.x) {
                it.leftRightorientation = POIOrientation.RIGHT
                applyOrientationOffset(layoutParams, width, height, it.leftRightorientation)
                if (layoutParams.leftMargin + width + ResourceHelper.getDimensionPixelOffset(R.dimen.size_32) > binding.poiTitleContainer.width) {
                    layoutParams.leftMargin = screenLocation.x
                    it.leftRightorientation = POIOrientation.LEFT
                    applyOrientationOffset(layoutParams, width, height, it.leftRightorientation)
                }
            }
            // Vertical placement works the same way, except that TOP flips to BOTTOM when the top
            // margin is within 90dp of the container top, and BOTTOM flips when its bottom edge
            // plus 32dp passes the container height.
            if (layoutParams.topMargin <= targetCam.y) {
                it.topBottomOrientation = POIOrientation.TOP
                applyOrientationOffset(layoutParams, width, height, it.topBottomOrientation)
                if (layoutParams.topMargin - ResourceHelper.getDimensionPixelOffset(R.dimen.size_90) < 0) {
                    layoutParams.topMargin = screenLocation.y
                    it.topBottomOrientation = POIOrientation.BOTTOM
                    applyOrientationOffset(
                        layoutParams,
                        width,
                        height,
                        it.topBottomOrientation
                    )
                }
            } else if (layoutParams.topMargin > targetCam.y) {

                it.topBottomOrientation = POIOrientation.BOTTOM
                applyOrientationOffset(layoutParams, width, height, it.topBottomOrientation)
                if (layoutParams.topMargin + height + ResourceHelper.getDimensionPixelOffset(R.dimen.size_32) > binding.poiTitleContainer.height) {
                    layoutParams.topMargin = screenLocation.y
                    it.topBottomOrientation = POIOrientation.TOP
                    applyOrientationOffset(
                        layoutParams,
                        width,
                        height,
                        it.topBottomOrientation
                    )
                }
            }
            //Get the Multiple layouts for Marker Arrows on the marker View
            val topLeftArrow = it.view.findViewById<ZImageView>(R.id.top_left_arrow)
            val topRightArrow = it.view.findViewById<ZImageView>(R.id.top_right_arrow)
            val bottomLeftArrow = it.view.findViewById<ZImageView>(R.id.bottom_left_arrow)
            val bottomRightArrow = it.view.findViewById<ZImageView>(R.id.bottom_right_arrow)
            topLeftArrow.visibility = View.INVISIBLE
            topRightArrow.visibility = View.INVISIBLE
            bottomLeftArrow.visibility = View.INVISIBLE
            bottomRightArrow.visibility = View.INVISIBLE
            // max 4 images
            if (it.leftRightorientation == POIOrientation.LEFT) {
                if (it.topBottomOrientation == POIOrientation.TOP) {
                    bottomRightArrow.visibility = View.VISIBLE
                } else {
                    topRightArrow.visibility = View.VISIBLE
                }
            } else {
                if (it.topBottomOrientation == POIOrientation.TOP) {
                    bottomLeftArrow.visibility = View.VISIBLE
                } else {
                    topLeftArrow.visibility = View.VISIBLE
                }
            }

            it.view.layoutParams = layoutParams
            it.view.visibility = if (it.view.visibility == View.INVISIBLE) View.VISIBLE else View.GONE

        }

    }

}
