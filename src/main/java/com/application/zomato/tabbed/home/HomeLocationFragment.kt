/*
 * Fragment screen that gets the device's position and turns it into the user's location, or falls
 * back to manual location search. The use-location button leads to requestLocation, which either
 * asks for permission or registers this fragment as a LocationController observer and shows a
 * spinner. onLocationChanged then sends the fix to LocationNetworkServiceImpl, and a fully valid
 * geocode is passed to changeUserLocation. Permission and activity results re-enter
 * requestLocation or open search. Observer registration is undone on location error, after a fix
 * arrives, and in onDestroyView.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.activities.ActionClickListener
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.gps.validators.LocationValidator
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.LocationUpdateListener
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.order.address.v2.network.AddressResponseWithError
import com.library.zomato.ordering.order.address.v2.network.LocationNetworkServiceImpl
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.permissions.PermissionCallback
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.utils.FontIconSpan
import com.zomato.zdatakit.utils.AppIntentUtils

class HomeLocationFragment : LazyStubFragment(), LocationUpdateListener {

    /**
     * Event names sent with LocationSession.sessionId: page-loaded from onViewInflated, and
     * geocode fetched or failed from the geocode callback.
     */
    private val pageLoadedEvent = "LocationPermissionPageLoaded"
    val currentLocationTappedEvent = "LocationPermissionCurrentLocationTapped"
    val manualLocationTappedEvent = "LocationPermissionManualLocationTapped"
    private val geoCodeFetchedEvent = "LocationPermissionGeoCodeAPIFetched"
    private val geoCodeFailedEvent = "LocationPermissionGeoCodeAPIFailed"

    /**
     * Wall-clock millis stamped when detection starts; onLocationChanged subtracts it to get the
     * fetch time, e.g. a start at 1000 and a fix at 3500 gives 2500.
     */
    private var requestStartTime: Long = 0
    /**
     * View references bound in onViewInflated; they are nullable, so the helpers skip them
     * silently when the view is not inflated.
     */
    private var progressView: ZProgressView? = null
    private var selectManuallyButton: ZButton? = null
    private var useLocationButton: ZButton? = null

    /**
     * Detection failed: reports a failed result for the detection trace, clears the spinner, shows
     * a connectivity-aware toast and stops observing.
     */
    override fun onLocationError(message: String?) {
        LocationValidator.reportResult("LOCATION_DETECTION_NEW_INSTALL", false)

        setLoadingState(false)
        showNetworkError()
        LocationController.getInstance().unregisterObserver(this)
    }

    /**
     * Entry point for detection; it does nothing if the fragment is detached or has no activity.
     * Without permission it logs a prompt-shown event and requests permission, and the answer
     * arrives in onRequestPermissionsResult, which calls back here. With permission it starts both
     * traces, stamps requestStartTime and registers as an observer before calling
     * handleLocationPermission, so the observer is in place once detection begins.
     */
    fun requestLocation() {
        if (!isAdded) {
            return
        }
        val activity = this.activity
        if (activity != null) {
            if (!LocationController.hasLocationPermission()) {
                // The prompt event is logged before the system request, so it is counted even if
                // the user never answers.
                val screenName = HomeLocationFragment::class.java.canonicalName
                val promptShownEvent = CustomEventMetric.builder()
                promptShownEvent.eventName = "LocationPermissionPromptShownEvent"
                promptShownEvent.screenName = screenName
                JumboLogger.logEvent(promptShownEvent.build())
                PermissionHelper.requestLocationPermission(activity)
            } else {
                PerfTraceManager.startTrace("LOCATION_DETECTION_NEW_INSTALL")
                JumboPerfTrace.startTrace("LOCATION_DETECTION_NEW_INSTALL")
                requestStartTime = System.currentTimeMillis()
                LocationController.getInstance().registerObserver(this)
                LocationController.getInstance().handleLocationPermission(activity, false)
                // Permission is checked again after handleLocationPermission, and the spinner is
                // shown only if it still holds.
                if (LocationController.hasLocationPermission()) {
                    setLoadingState(true)
                }
            }
        }
    }

    /**
     * Builds the button label with an icon glyph in front of the enable-location text. The text is
     * "$  " plus the string, and the "$" at index 0 is swapped for the icon span, e.g. "Enable"
     * becomes icon, two spaces, "Enable". Because the placeholder is the first character, a "$"
     * inside the localised text is never the one replaced.
     */
    private fun buildLocationPrompt(): SpannableStringBuilder {
        val icon = SpannableString(ResourceHelper.getString(R.string.icon_font_current_location))
        // The icon font span is applied only when the button has a context; otherwise the glyph is
        // inserted as plain text.
        useLocationButton?.context?.let {
            icon.setSpan(FontIconSpan(ThemeUtils.resolveThemeFont(R.attr.fontFamilyIcon, it), ResourceHelper.getColor(R.color.sushi_white),
                    ResourceHelper.getDimension(R.dimen.fab_icon_size)), 0, icon.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        val location = ResourceHelper.getString(R.string.enable_device_location)
        val text = "$  $location"
        val sp = SpannableStringBuilder(text)

        val dollar = text.indexOf("$")
        sp.replace(dollar, dollar + 1, icon)

        return sp
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_home_location
    }

    override fun shouldShowAerobarInFragment() = false

    /**
     * Binds the views and wires both buttons through click dispatchers that receive this fragment.
     * It then logs the page-loaded event with the location session id and sets the icon label
     * last, because buildLocationPrompt reads useLocationButton's context.
     */
    override fun onViewInflated(inflatedView: View, savedInstanceState: Bundle?) {
        progressView = inflatedView.findViewById(R.id.progress)
        selectManuallyButton = inflatedView.findViewById(R.id.select_manually)
        useLocationButton = inflatedView.findViewById(R.id.use_location_button)
        useLocationButton?.setOnClickListener(ViewClickDispatcher(this, 19))
        selectManuallyButton?.setOnClickListener(ActionClickListener(this, 12))

        JumboLogger.logEvent(CustomEventMetric.TrackingEvent().apply {
            eventName = pageLoadedEvent
            sessionId = LocationSession.sessionId
        }.build())

        useLocationButton?.setText(buildLocationPrompt())
    }

    /**
     * While loading, the spinner shows, the location button ignores taps and its label is cleared;
     * leaving loading rebuilds the icon label.
     */
    private fun setLoadingState(isLoading: Boolean) {
        progressView?.visibility = if (isLoading) View.VISIBLE else View.GONE
        useLocationButton?.isClickable = !isLoading
        useLocationButton?.text = if (isLoading) null else buildLocationPrompt()
    }

    /**
     * Picks the toast text by connectivity: a try-again message when a network is connected and a
     * no-internet message otherwise.
     */
    private fun showNetworkError() {
        val message = if (NetworkUtils.isNetworkConnected(ZomatoApp.instance.applicationContext)) {
            ResourceHelper.getString(R.string.data_kit_error_try_again)
        } else {
            ResourceHelper.getString(R.string.data_kit_emptycases_no_internet)
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Receives the device fix, measures the time since requestLocation, marks the detection trace
     * successful, then asks the network service to resolve the coordinates. It passes along the
     * current location's entity title and subtitle, and the result arrives later in the callback.
     */
    override fun onLocationChanged(deviceLocation: Location) {
        val locationFetchTime = System.currentTimeMillis() - requestStartTime
        LocationValidator.reportResult("LOCATION_DETECTION_NEW_INSTALL", true)

        val locationNetworkService = LocationNetworkServiceImpl()
        // horizontalAccuracy truncates the float, e.g. 12.7 m is sent as 12; the fix time is sent
        // as epoch millis text.
        locationNetworkService.fetchLocation(ZLatLng(deviceLocation.latitude, deviceLocation.longitude),
                resId = 0,
                isManualAutoDetect = true,
                forceAutoDetect = true,
                horizontalAccuracy = deviceLocation.accuracy.toInt(),
                timestamp = deviceLocation.time.toString(),
                shouldCheckForAddress = true,
                forceEntityTitle = LocationController.location?.entityTitle,
                forceEntitySubtitle = LocationController.location?.entitySubtitle,
                source = LocationSearchSource.APP_HOME.source.lowercase(),
                callback = object : ResponseCallback<AddressResponseWithError> {
                    // Reached on network failure, or as onFailure(null) from a rejected response;
                    // it clears the spinner and shows the toast unless the fragment has been
                    // detached by then.
                    override fun onFailure(t: Throwable?) {
                        if (!isAdded) {
                            return
                        }
                        setLoadingState(false)
                        showNetworkError()
                    }

                    // Two checks come before a response is accepted. First, the response must
                    // succeed and carry a locationResponse. Then that locationResponse must have
                    // status "success" and a location. Each failing check logs a geocode-failed
                    // event and falls through to onFailure(null).
                    override fun onSuccess(response: AddressResponseWithError) {
                        if (!isAdded) {
                            return
                        }

                        if (!response.isSuccess || response.locationResponse == null) {
                            sendGeoCodeFailedEvent(response.errorCode, response.errorMessage)
                            onFailure(null)
                            return
                        }

                        val location = response.locationResponse?.location
                        // For this failure the logged message is the response title, or its status
                        // when the title is null.
                        if (response.locationResponse?.status != "success" || location == null) {
                            sendGeoCodeFailedEvent(response.errorCode, response.locationResponse?.title
                                    ?: response.locationResponse?.status)
                            onFailure(null)
                            return
                        }

                        // Logs the resolved place and entity ids together with the device fix
                        // details and the fetch time; missing ids are sent as empty strings.
                        JumboLogger.logEvent(LocationAnalytics.createBaseEvent().apply {
                            eventName = geoCodeFetchedEvent
                            sessionId = LocationSession.sessionId
                            param1 = location.place?.placeId ?: ""
                            param2 = location.place?.placeType ?: ""
                            setParam(7, location.place?.placeCellId ?: "")
                            setParam(8, location.addressId.toString())
                            setParam(9, location.locationId?.toString() ?: "")
                            setParam(10, location.entityId.toString())
                            setParam(11, location.entityType)

                            setParam(13, deviceLocation.time.toString())
                            setParam(14, deviceLocation.accuracy.toString())
                            setParam(15, deviceLocation.altitude.toString())
                            setParam(16, LocationController.getVerticalAccuracy(deviceLocation).toString())
                            setParam(17, locationFetchTime.toString())
                        }.build())
                        // Only a fully valid geocode reaches here; it becomes the user's location
                        // with the APP_LAUNCH source.
                        LocationController.getInstance().changeUserLocation(location, null, LocationSearchSource.APP_LAUNCH.source, false)
                    }
                })
        // Runs right after fetchLocation returns, whatever the geocode outcome, so each
        // requestLocation registration covers a single fix.
        LocationController.getInstance().unregisterObserver(this)
    }

    /**
     * Logs a geocode failure with the error code in param1 and the message in param2; either may
     * be null.
     */
    private fun sendGeoCodeFailedEvent(errorCode: String?, errorMessage: String?) = JumboLogger.logEvent(LocationAnalytics.createBaseEvent().apply {
        eventName = geoCodeFailedEvent
        sessionId = LocationSession.sessionId
        param1 = errorCode
        param2 = errorMessage
    }.build())

    /**
     * Only request code 1 is handled. RESULT_OK retries requestLocation. A code that
     * LocationController accepts as location-available refreshes the device fix. RESULT_CANCELED
     * opens manual search and clears the spinner, and any other code just clears it. The
     * availability check runs before the cancel check, so it takes precedence for any code it
     * accepts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning before super means a detached fragment skips the base handling as well.
        if (!isAdded) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                requestLocation()
            } else if (LocationController.isLocationAvailableFor(resultCode)) {
                LocationController.getInstance().refreshDeviceLocation()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                openLocationSearch(this)
                setLoadingState(false)
            } else {
                setLoadingState(false)
            }
        }
    }

    /**
     * Unregisters here too, which covers the case where neither a fix nor an error arrived before
     * the view was destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocationController.getInstance().unregisterObserver(this)
    }

    /**
     * Only request code 3 is handled. If results are present and the permission now holds, it logs
     * a granted event and calls requestLocation again, which then takes the permitted branch.
     * Otherwise it shows the permission dialog for the first requested permission; of the dialog's
     * callbacks, only go-to-settings acts, opening manual location search.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (!isAdded) {
            return
        }

        if (requestCode == 3) {
            // Android returns empty result arrays for an interrupted request; the grant itself is
            // read back from PermissionHelper rather than from the array.
            if (grantResults.isNotEmpty() && PermissionHelper.hasLocationPermission(requireActivity())) {
                val screenName = HomeLocationFragment::class.java.canonicalName
                val permissionGrantedEvent = CustomEventMetric.builder()
                permissionGrantedEvent.eventName = "LocationPermissionGrantedEvent"
                permissionGrantedEvent.screenName = screenName
                JumboLogger.logEvent(permissionGrantedEvent.build())

                requestLocation()
                return
            }

            // permissions[0] below needs a non-empty array, and the dialog needs a live activity.
            if (permissions.isEmpty() || AppIntentUtils.isActivityGone(activity)) {
                return
            }

            PermissionDialogHelper.showPermissionDialogForFragment(PermissionRequest(permissions[0],
                    activity, ResourceHelper.getString(R.string.permission_page_location_message)),
                    this,
                    requestCode,
                    true,
                    object : PermissionCallback {
                        override fun onPermissionGranted() {
                        }

                        override fun onPermissionDenied() {
                        }

                        override fun onGoToSettingsClicked() {
                            openLocationSearch(this@HomeLocationFragment)
                        }

                        override fun onDialogDismissed() {
                        }

                        override fun onRetryClicked() {
                        }
                    })
        }
    }

    companion object {
        /**
         * Starts LocationController's search flow from the fragment's activity, using a
         * default-search config with the NO_LOCATION source and an EXTERNAL result type; it does
         * nothing when the fragment has no activity.
         */
        fun openLocationSearch(fragment: HomeLocationFragment) {
            fragment.activity?.let {
                LocationController.getInstance().start(it, LocationSearchActivityStarterConfig(SearchType.DEFAULT, false, false, false, false,
                        null, null, null, null, LocationSearchSource.NO_LOCATION, null, false, false, false, false, ResultType.EXTERNAL, false, null))
            }
        }
    }
}
