/*
 * Handles values emitted to HomeActivity's observers, with the caseId fixed at construction
 * choosing the branch and the type each value is cast to, so an instance must observe only a
 * stream of that type. The branches read and write state owned by the activity and its home view
 * model, such as the floating-view tracking flags and the cached coordinates. The Wi-Fi branch
 * looks up a location stored for the connected network and, when the cache config allows it and no
 * home data was requested yet, sends a home-data request from that location through the repo.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.application.zomato.app.uikit.resolveActionItem
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.db.SSIDLocationEntity
import com.library.zomato.ordering.db.SSIDLocationWrapper
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationCacheConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.aerobar.AeroBarViewContract
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.utils.ActivityUtils

/**
 * Case 0 expects an EventMessage carrying TabFloatingViewData, 1 an AeroBarData, 2 ignores its
 * value, 3 an ActionItemData and any other caseId a Boolean.
 */
class HomeEventObserver2(private val activity: HomeActivity, private val caseId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val event = value as EventMessage
                val data = event.data as? TabFloatingViewData
                // Only the first non-null TabFloatingViewData is stored; setting
                // isFloatingTrackedBefore makes every later emission skip this block.
                if (!activity.isFloatingTrackedBefore && data != null) {
                    activity.previousFloatingViewData = data
                    activity.isFloatingTrackedBefore = true
                    if (activity.isVideoFloatingVisible) {
                        activity.showFloatingVideo(activity.floatingVideoView, null, hasDismissButton = true)
                    }
                }
                Unit
            }
            1 -> {
                val data = value as AeroBarData
                // The cart is saved before the view checks, so it is stored even when the activity
                // is invalid or no aero bar view is found.
                AeroBarManager.addSavedCart(data, SavedCartIdentifier.INSTANT_CART.name, false)
                if (!ActivityUtils.isActivityInvalid(activity)) {
                    val layout: FrameLayout? = AeroBarHelper.getAeroBarContainer(activity)
                    if (layout != null) {
                        val view: View? = AeroBarHelper.findAeroBarView(activity, layout)
                        // A found view that does not implement AeroBarViewContract is left as it
                        // is.
                        if (view != null) {
                            (view as? AeroBarViewContract)?.hide()
                        }
                    }
                }
                Unit
            }
            2 -> {
                // The live location fetch is started before the cached lookup below and does not
                // depend on it.
                activity.fetchLocationUpdate()
                // A null SSID becomes the same placeholder the next check compares against, so a
                // null SSID and that placeholder both count as no known network.
                val ssid =
                    LocationController.wifiInfo.ssid ?: "<unknown ssid>"
                // A location may have been cached earlier for the connected Wi-Fi network
                val location: SSIDLocationEntity.LocationData? = if (ssid != "<unknown ssid>") {
                    val wifiStatusEvent = CustomEventMetric.builder()
                    wifiStatusEvent.ename = "user_wifi_status"
                    wifiStatusEvent.var1 = true.toString()
                    Jumbo.sendEvent(wifiStatusEvent.build())

                    // The lookup is blocking, so this observer waits for it before deciding; a
                    // null result means nothing is stored for this SSID and is reported as false.
                    val resultIndia =
                        SSIDLocationWrapper.getLocationBlocking(ssid)
                    val cachedLocationEvent = CustomEventMetric.Builder()
                    cachedLocationEvent.ename = "ssid_cached_location_exists"
                    cachedLocationEvent.var1 = (resultIndia != null).toString()
                    Jumbo.sendEvent(cachedLocationEvent.build())

                    resultIndia
                } else {
                    val wifiStatusEvent = CustomEventMetric.builder()
                    wifiStatusEvent.ename = "user_wifi_status"
                    wifiStatusEvent.var1 = false.toString()
                    Jumbo.sendEvent(wifiStatusEvent.build())
                    null
                }

                // Both coordinates are needed; if the entry or either of its coordinates is null,
                // no cached location is used.
                val lastKnownIndianLocation: ZLatLng? =
                    if (location?.latitude == null || location.longitude == null) null
                    else ZLatLng(location.latitude!!.toDouble(), location.longitude!!.toDouble())


                if (lastKnownIndianLocation != null) {
                    // When the cache config is off, control falls through to the
                    // cached_lat_lng_not_used event below even though a location was found.
                    val useLocationCache = LocationCacheConfig.useLocationCache
                    if (useLocationCache) {
                        LocationAnalyticsHelper.isCachedLatLngUsed = true

                        val latitude = lastKnownIndianLocation.latitude
                        val longitude = lastKnownIndianLocation.longitude
                        LocationAnalyticsHelper.trackEvent(
                            "cached_lat_lng_used",
                            useLocationCache.toString(),
                            latitude.toString(),
                            longitude.toString()
                        )

                        val homeViewModel = activity.homeViewModel
                        homeViewModel.cachedLatitude = lastKnownIndianLocation.latitude
                        homeViewModel.cachedLongitude = lastKnownIndianLocation.longitude
                        val viewModel = activity.homeViewModel
                        // If a real location update already reached the view model, no cached
                        // request is sent. isUsingCachedLocation records that one was issued.
                        if (!viewModel.isHomeDataRequested) {
                            viewModel.isUsingCachedLocation = true
                            val repo = viewModel.repo
                            val source = LocationSearchSource.APP_LAUNCH_CACHE.source
                            // -1 is sent when location permission is missing or location services
                            // are off, otherwise 1; for example, permission granted but location
                            // disabled gives -1.
                            val useLastSearchedLocationId =
                                if (!LocationController.hasLocationPermission() ||
                                    !LocationController.isLocationEnabled()
                                ) -1 else 1
                            // Both TAB_REQUEST traces start and the tabs resource is set to
                            // loading before the request is sent.
                            PerfTraceManager.startTrace("TAB_REQUEST")
                            JumboPerfTrace.startTrace("TAB_REQUEST")
                            repo.updateTabsResource(Resource.loading())
                            repo.homeDataRequester.fetchHomeData(
                                lastKnownIndianLocation,
                                useLastSearchedLocationId,
                                null,
                                null,
                                null,
                                0L,
                                repo.homeDataCallback,
                                source,
                                repo.lastLatLng
                            )
                            repo.forceRefresh = false
                        }
                        // Returning here skips the not-used event below, also when the cached
                        // request was not sent because home data was already requested.
                        return
                    }
                }
                // Reached when no cached location was found or the cache config is off; the flag
                // value is sent with the event.
                LocationAnalyticsHelper.trackEvent(
                    "cached_lat_lng_not_used",
                    LocationCacheConfig.useLocationCache.toString()
                )
                Unit
            }
            3 -> {
                val data = value as ActionItemData?
                val notFinishing = !activity.isFinishing
                // The action is resolved only while the activity is neither destroyed nor
                // finishing.
                val validActivity: Activity? =
                    if (!activity.isDestroyed and notFinishing) activity else null
                if (validActivity != null && data != null) {
                    resolveActionItem(validActivity, data, null)
                }
                Unit
            }
            else -> {
                // A null value takes the else branch, so it hides the gold toggle and the floating
                // pip just as false does.
                val data = value as Boolean?
                when (data) {
                    true -> {
                        activity.goldToggleView?.let { goldToggleView ->
                            goldToggleView.show()
                        }
                        activity.showFloatingPip(activity.homeViewModel.showPipHeaderView)
                    }
                    else -> {
                        activity.goldToggleView?.let { goldToggleView ->
                            goldToggleView.hideToast()
                            goldToggleView.itemView.visibility = View.GONE
                        }
                        activity.hideFloatingPip()
                    }
                }
                Unit
            }
        }
    }
}
