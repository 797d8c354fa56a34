/*
 * Holds the home screen's state as LiveData and runs the requests that fill it.
 * loadHomeForLocation marks the state as loading and hands the device location to
 * HomeDataRequester. The callback it passes sends each answer to applySuccess or reportFailure in
 * the companion, and both of these end in setHomeData. setHomeData logs page events and stores the
 * location and a few preference flags. It then splits the answer into tabs and header LiveData
 * before publishing the whole answer. fetchHomeData and fetchTabTagData load side menu and tab tag
 * data on their own, each repeating its request once after a forbidden response.
 */
package com.application.zomato.tabbed.home

import android.location.Location
import android.net.wifi.WifiInfo
import com.airbnb.lottie.LottieCompositionFactory
import com.application.zomato.db.ZLocationDB
import com.application.zomato.goldfaq.InstructionResponseCallback
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.SideMenuData
import com.application.zomato.tabbed.data.TabTagData
import com.datavisor.vangogh.face.DVTokenClient
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.db.SSIDLocationEntity
import com.library.zomato.ordering.db.SSIDLocationWrapper
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.repo.OrderStatusPoller
import com.library.zomato.ordering.utils.HashUtils
import com.library.zomato.ordering.utils.OrderingEventKeys
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.library.zomato.ordering.searchv14.data.SearchSnippetHeaderData
import com.library.zomato.ordering.data.Tab
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.karma.KarmaSdk
import com.zomato.library.paymentskit.utils.PaymentsAuthHandler
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.ui.android.utils.SpannableTextUtils
import java.util.UUID
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.wallet.commons.utils.ZWalletUtil

/**
 * dataFetcher is called directly for the side menu and tab tag requests, and is also handed to
 * homeDataRequester for the home request.
 */
class HomeRepo constructor(private val dataFetcher: HomeDataService) {

    /**
     * Sent with every side menu request, and sent as null until something assigns it.
     */
    var locationId: Int? = null

    companion object {
        /**
         * Ends both TAB_REQUEST traces started in loadHomeForLocation, then publishes an error
         * that carries any partial data the failure returned.
         */
        private fun reportFailure(repo: HomeRepo, failureData: HomeData?) {
            PerfTraceManager.stopTrace("TAB_REQUEST", null)
            JumboPerfTrace.endPageTrace("TAB_REQUEST", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2)
            repo.setHomeData(Resource.error(data = failureData))
            // The failure is tracked with the counter's current value before the increment, so
            // three failures in a row report "0", "1" and "2".
            HomeAnalytics.trackEvent("api_cal_fail", HomeAnalytics.counter.toString())
            HomeAnalytics.counter++
        }

        /**
         * Ends the same traces as reportFailure, applies the received location, sets up or clears
         * the DV token, and then publishes the answer.
         */
        private fun applySuccess(repo: HomeRepo, locationData: HomeData) {
            PerfTraceManager.stopTrace("TAB_REQUEST", null)
            JumboPerfTrace.endPageTrace("TAB_REQUEST", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2)
            val loc = locationData.location
            if (loc != null) {
                LocationController.instance
                        .updateLocation(loc, true)
            }
            // The DV step runs only when the answer has sdk.dv. A configured entry starts the
            // token client, and an unconfigured one removes the stored dv_token.
            val dvData = locationData.sdk?.dv
            if (dvData != null) {
                if (dvData.isConfigured()) {
                    ResourceHelper.getContext()?.let {
                        try {
                            val accessKey = dvData.accessKey ?: ""
                            val accessSecret = dvData.accessSecret ?: ""

                            val client = DVTokenClient.getInstance(it)
                            val domain = dvData.domain
                            // A null or zero-length domain falls back to DEFAULT_DV_DOMAIN. A
                            // domain made only of spaces is still used as given, because
                            // isNotEmpty checks only the length.
                            val finalDomain = if (domain != null && domain.isNotEmpty()) domain else DEFAULT_DV_DOMAIN

                            client.setDVCustomDomain(finalDomain)
                            client.initToken(accessKey, accessSecret, null) { _, _ ->
                            }
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                        }
                    }
                    if (SpannableTextUtils.isLegacySessionActive()) {
                        KarmaSdk.pushDeviceInfo()
                    }

                } else {
                    SharedPrefs.remove("dv_token")
                }
            }
            // The success event reports how many failures came before it, for example "2" after
            // two failed calls, and then resets the counter. Each successful load also starts a
            // new sessionId.
            repo.setHomeData(Resource.success(locationData))
            HomeAnalytics.trackEvent("api_call_success", HomeAnalytics.counter.toString())
            HomeAnalytics.counter = 0
            HomeAnalytics.sessionId = (UUID.randomUUID()).toString()
        }

        private val DEFAULT_DV_DOMAIN = "tenant-gateway.example"
    }

    /**
     * Holds the full latest answer. setHomeData assigns it last, after the tabs and header
     * LiveData.
     */
    var homeData = MutableLiveData<Resource<HomeData>>()

    var sideMenuData = MutableLiveData<Resource<SideMenuData>>()
    var nuCollectorData = MutableLiveData<Resource<InstructionCommonResponse>>()

    var tabTagData = MutableLiveData<Resource<TabTagData>>()

    /** The tabs of the latest home answer, with its status; set on every home update. */
    val homeTabsResource = MutableLiveData<Resource<List<Tab>>>()

    /** The search header of the latest home answer, with its status. */
    val headerResource = MutableLiveData<Resource<SearchSnippetHeaderData>>()

    fun updateTabsResource(resource: Resource<List<Tab>>) {
        homeTabsResource.value = resource
    }

    var orderStatusPoller: OrderStatusPoller? = null

    /**
     * Passed along with each home request and cleared on every success.
     */
    var lastLatLng: ZLatLng? = null

    /**
     * Stays true only until the first loadHomeForLocation call, so only that call is tagged
     * APP_LAUNCH and every later one is tagged APP_HOME.
     */
    var isAppLaunch = true

    /** Cleared once home was requested with the cached last-known location at launch. */
    var forceRefresh = false

    val homeDataRequester: HomeDataRequester = HomeDataRequester(dataFetcher)

    /**
     * Coordinates come from LocationController, not from the location argument, which supplies
     * only accuracy, time, vertical accuracy and altitude. The accuracy is truncated, so 12.7
     * becomes 12, and the fix time is sent only when an accuracy exists.
     */
    fun loadHomeForLocation(location: Location, zomatoLocationId: Long) {
        PerfTraceManager.startTrace("TAB_REQUEST")
        JumboPerfTrace.startTrace("TAB_REQUEST")
        // Loading is published before the request goes out, so the tabs and header LiveData also
        // switch to loading.
        setHomeData(Resource.loading())
        homeDataRequester.fetchHomeData(ZLatLng(LocationController.getLatitude(), LocationController.getLongitude()),
                if (location.hasAccuracy()) location.accuracy.toInt() else null,
                if (location.hasAccuracy()) location.time.toString() else null,
                LocationController.getVerticalAccuracy(location),
                if (location.hasAltitude()) location.altitude else null,
                zomatoLocationId,
                locationCallback,
                if (isAppLaunch) LocationSearchSource.APP_LAUNCH.source else LocationSearchSource.APP_HOME.source,
                lastLatLng
        )
        isAppLaunch = false
    }

    /**
     * Used only by loadHomeForLocation. It handles failure and success like homeDataCallback, and
     * after a success it also maps the current Wi-Fi network to the received location.
     */
    private val locationCallback = object : HomeDataCallback() {
        override fun onHomeDataReceived(failureData: HomeData?) {
            reportFailure(this@HomeRepo, failureData)
        }

        override fun onSuccess(response: HomeData) {
            lastLatLng = null
            applySuccess(this@HomeRepo, response)
            // Map the connected Wi-Fi network to the received location and log it with hashed identifiers

            response.location?.let {
                val wi: WifiInfo = LocationController.wifiInfo;
                var ssid: String? = wi.ssid;
                val latLng = it.latLng;
                // The mapping is skipped when there are no coordinates or no SSID, or when the
                // SSID is Android's "<unknown ssid>" placeholder. addLocationBlocking runs on
                // whatever thread delivered the callback.
                if (latLng != null && ssid != null && !ssid.equals("<unknown ssid>")) {
                    SSIDLocationWrapper.addLocationBlocking(ssid, SSIDLocationEntity.LocationData(latLng.latitude, latLng.longitude))
                    var latitude = latLng.latitude
                    var lngitude= latLng.longitude
                    var BSSID: String? = wi.bssid;
                    // A null BSSID or MAC address is replaced by an empty string before hashing.
                    if (BSSID == null) BSSID = "";
                    var macAddress: String? = wi.macAddress
                    if (macAddress == null) macAddress = "";

                    if(latitude != null && lngitude != null) {
                        val eventBuilder = CustomEventMetric.Builder()
                        eventBuilder.eventName = "SSIDLocationSet"
                        // SSID, BSSID and MAC address are logged as SHA-256 hex strings, while
                        // latitude and longitude are logged as plain strings.
                        eventBuilder.var1 = HashUtils.sha256Hex(ssid)
                        eventBuilder.var2 = latitude.toString()
                        eventBuilder.var3 = lngitude.toString()
                        eventBuilder.var4 = HashUtils.sha256Hex(BSSID)
                        eventBuilder.var5 = HashUtils.sha256Hex(macAddress)
                        JumboLogger.logEvent(eventBuilder.build())
                    }
                }
            }
        }
    }

    /**
     * Handles failure and success the same way as locationCallback, but without the Wi-Fi mapping.
     */
    val homeDataCallback = object : HomeDataCallback() {
        override fun onHomeDataReceived(failureData: HomeData?) {
            reportFailure(this@HomeRepo, failureData)
        }

        override fun onSuccess(response: HomeData) {
            lastLatLng = null
            applySuccess(this@HomeRepo, response)
        }
    }

    /**
     * Takes loading, success and error results alike. It assigns LiveData values directly, so it
     * has to run on the main thread.
     */
    fun setHomeData(code: Resource<HomeData>) {
        when (code.status) {
            Resource.Status.SUCCESS -> {
                EventBus.post(EventMessage(OrderingEventKeys.HOME_LOADER, false))

                code.data?.location?.let { location ->
                    GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> CrashReporter.logException(throwable) }) {
                        ZLocationDB.getInstance(ResourceHelper.getContext())?.getLocationDao()
                                ?.addZLocation(location)
                    }
                }
                // The check reads homeData as it was before this call, because the new value is
                // assigned only at the end.
                if (homeData.value?.data != null) {
                    JumboLogger.trackUserEvent("home_page_refreshed", "home_tab","","","passive")
                }
                else {
                    JumboLogger.trackUserEvent("home_page_loaded", "home_tab","","","passive")
                }

                // Fetches the header's Lottie animation ahead of time and ignores the result. An
                // empty URL is skipped.
                code.data?.searchSnippetHeaderData?.animationData?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                    LottieCompositionFactory.fromUrl(ResourceHelper.getContext(), url)
                }
            }
            Resource.Status.ERROR -> JumboLogger.trackUserEvent("home_page_load_failed", "home_tab","","","passive")
            else -> {
            }
        }

        // This runs for every status, so a loading or error result without red data writes false
        // to is_user_red. Top-level redData is preferred over the copy in membershipDetails.
        val redData = extractRedData(code.data)
        SharedPrefs.putBoolean("is_user_red", redData?.isUserRedEnabled ?: false)
        val cashlessData = code.data?.cashlessData
        cashlessData?.useLatestZPayCart?.let {
            SharedPrefs.putInt(it.toInt(), "zomato_pay_latest_cart")
        }

        // Tabs and header are published with the same status and message as the full answer.
        homeTabsResource.value = Resource(code.status, code.data?.tabs, code.message)
        headerResource.value = Resource(code.status, code.data?.searchSnippetHeaderData, code.message)
        homeData.value = code
    }

    /**
     * Despite its name, this loads only the side menu. It sends back the postbackParams from the
     * side menu it already holds.
     */
    fun fetchHomeData(url: String?, cityId: Int, fetchMenuScope: CoroutineScope) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            CrashReporter.logException(exception)
            sideMenuCallback.onFailure(null)
        }
        fetchMenuScope.launch(Dispatchers.IO + exceptionHandler) {

            var response = dataFetcher.fetchHomeData(url,
                    cityId,
                    locationId,
                    sideMenuData.value?.data?.postbackParams)

            // Retry once after a forbidden response
            if (response.code() == 403)
            {
                // After a 403, the payments auth handler is notified and the request is sent once
                // more, and the second response is used whatever its code.
                PaymentsAuthHandler.onForbiddenResponse()
                response =  dataFetcher.fetchHomeData(url,
                        cityId,
                        locationId,
                        sideMenuData.value?.data?.postbackParams)
            }
            // The result is switched to the main thread so the LiveData can be assigned directly.
            // A missing body or missing sideMenuData is reported as a failure.
            withContext(Dispatchers.Main + exceptionHandler) {
                response.body()?.sideMenuData?.let {
                    sideMenuData.value = Resource.success(it)
                } ?: sideMenuCallback.onFailure(null)
            }
        }
    }

    /**
     * Runs on the caller's dispatcher and publishes with postValue, so it can be called from any
     * thread. The request is repeated once when handleForbiddenResponse returns true.
     */
    suspend fun fetchTabTagData(tabId: String, subTabType: String) {
        var response = dataFetcher.fetchSessionData(HomeDataFetcherImpl.BALANCE_TAG_URL, subTabType)
        if(ZWalletUtil.handleForbiddenResponse(response)){
             response = dataFetcher.fetchSessionData(HomeDataFetcherImpl.BALANCE_TAG_URL, subTabType)
        }
        response.body()?.let {
            tabTagData.postValue(Resource.success(it))
        } ?: tabTagData.postValue(Resource.error(message = response.body()?.message ?: ""))
    }

    /**
     * fetchHomeData reports through this callback's onFailure. A failure posts an error with an
     * empty message to sideMenuData.
     */
    private val sideMenuCallback = SideMenuCallback(this)
    /**
     * Wraps nuCollectorData, so responses handled by this callback surface through that LiveData.
     */
    val nuCollector = InstructionResponseCallback(nuCollectorData)
    private class SideMenuCallback(val repo: HomeRepo) : HomeFailureCallback<SideMenuData>() {
        override fun handleFailure() {
            repo.sideMenuData.postValue(Resource.error(message = ""))
        }

        override fun onSuccess(response: SideMenuData) {
            repo.sideMenuData.value = Resource.success(response)
        }
    }

    fun extractRedData(rd: HomeData?): RedData? {
        return rd?.redData
            ?: rd?.membershipDetails?.redData
    }


}
