/*
 * Builds and sends the tabbed home, tab-tag and related requests through one Retrofit HomeApi
 * service, and turns the asynchronous home responses into listener calls. Each of the two location
 * entry points gathers location, permission, preference and locale values, enqueues a fetch, and
 * hands the result to HomeApiCallback together with the coordinates it used. That callback chooses
 * between success, a cached fallback looked up by S2 cell id, and failure, and logs analytics for
 * each outcome. It runs disk and cache work on Dispatchers.IO before calling the listener on
 * Dispatchers.Main. A response can switch off GlobalStateHandler.isFeatureEnabled, which changes
 * the URL that later home requests use.
 */
package com.application.zomato.tabbed.home

import com.zomato.library.paymentskit.utils.PaymentTokenHelper
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.db.HomeDataDb
import com.application.zomato.db.HomeDataEntity
import com.application.zomato.goldfaq.InstructionResponseCallback
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.TabTagData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.zomato.commons.ZLatLng
import com.zomato.commons.concurrency.AppDispatchers
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.zdatakit.response.Place
import retrofit2.Call
import retrofit2.Response
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeDataFetcherImpl : HomeDataService {
    /**
     * Holds the call in flight from requestLocationUpdate only, so a newer lat/lon request can
     * cancel the older one; calls made by fetchForLocation are never stored here and are not
     * cancelled this way.
     */
    private var pendingCall: Call<HomeData>? = null
    /**
     * One handler instance is shared by every HomeApiCallback this fetcher creates, so exceptions
     * from their background coroutines are reported the same way.
     */
    private val coroutineErrorHandler = CoroutineErrorHandler()
    /**
     * Built once per fetcher instance and reused by every request method below.
     */
    private val apiService = RetrofitHelper.createRetrofitService(HomeApi::class.java, "Zomato")

    companion object {
        // Evaluated once, when the companion is initialised, from the API key value current at
        // that time.
        val BALANCE_TAG_URL = ZomatoNetworkHelper.getApiKey() + "gw/payments/zomato_money/balance_tag"

        // Read on every home request, so a response that clears isFeatureEnabled sends later
        // requests to the base-URL "tabbed/home" path instead of the gateway path.
        fun getTabbedHomeUrl() =
            if (GlobalStateHandler.isFeatureEnabled)
                ZomatoNetworkHelper.getApiKey() + "gw/tabbed-home"
            else
                ZomatoNetworkHelper.getBaseUrl() + "tabbed/home"
    }

    override suspend fun fetchSessionData(
        cellId: String,
        subTabID: String?
    ): Response<TabTagData> {
        // fetchTokenBlocking runs only when the cached token equals the empty string; the token is
        // read again afterwards, so the request carries whatever value is cached once that call
        // returns.
        if (PaymentTokenHelper.cachedToken == "") {
            PaymentTokenHelper.fetchTokenBlocking()
        }
        val token = PaymentTokenHelper.cachedToken
        // The body always has country_id as a string; subtab_id is added only for a non-null
        // subTabID, so a null leaves the key out rather than sending JSON null.
        return apiService.fetchTabTags(cellId, token, JsonObject().apply {
            addProperty("country_id", OrderUtils.countryId.toString())
            if (subTabID != null) {
                addProperty("subtab_id", subTabID)
            }
        })
    }

    /**
     * A null body means no call is built; a call built with a null callback is never enqueued, so
     * it is never sent.
     */
    override fun enqueueRequest(requestBody: okhttp3.MultipartBody?, callback: InstructionResponseCallback?) {
        val call = requestBody?.let { apiService.playGame(it) }
        callback?.let { call?.enqueue(InstructionResponseHandler(it)) }
    }

    override suspend fun fetchHomeData(
        subpath: String?,
        cityId: Int,
        progressTredValue: Int?,
        params: String?
    ): Response<HomeData> {
        // With no subpath the side-menu path is used and the request goes to submitPostbackParams;
        // any non-null subpath goes to fetchCityHome with the JSON body built below.
        val urlSuffix = subpath ?: "/v2/tabbed/side_menu.json"
        val url = ZomatoNetworkHelper.getApiKey() + urlSuffix

        // Gson's addProperty stores a null number or string as a JSON null entry, so a null
        // progressTredValue or params still appears as a key. This body is used only in the
        // fetchCityHome branch.
        val postParams = JsonObject().apply {
            addProperty("city_id", cityId)
            addProperty("from_progress_value", progressTredValue)
            addProperty("postback_params", params)
        }
        // Both branches read cachedToken directly and never fetch a token first, unlike
        // fetchSessionData.
        return if (subpath == null) {
            apiService.submitPostbackParams(
                url = url,
                cityId = cityId,
                fromProgressValue = progressTredValue,
                postbackParams = params,
                extraHeaders = NetworkUtils.getLocaleParams(),
                pasToken = PaymentTokenHelper.cachedToken,
            )
        } else {
            apiService.fetchCityHome(
                url = url,
                cityId = cityId,
                extraHeaders = NetworkUtils.getLocaleParams(),
                requestBody = postParams,
                pasToken = PaymentTokenHelper.cachedToken,
            )
        }

    }

    override fun requestLocationUpdate(
        lat: Double,
        lon: Double,
        s2Center: ZLatLng?,
        isAppOpen: Boolean,
        cityId: Int?,
        homeLocationSelectionString: String?,
        horizontalAccuracy: Double?,
        verticalAccuracy: Float?,
        listener: HomeDataCallback,
        identifier: String?,
        locationFixAge: Long?,
        zLatLng: ZLatLng?
    ) {
        val currentLat: Double
        val currentLon: Double

        // Explicit coordinates in zLatLng win over lat and lon; they are also used for the S2 cell
        // id and are handed to the callback as its fallback location.
        if (zLatLng != null) {
            currentLat = zLatLng.latitude
            currentLon = zLatLng.longitude
        } else {
            currentLat = lat
            currentLon = lon
        }
        // track event for fetch home data
        LocationAnalytics.trackHomeLocationRequest(
            CommonExtensions.orEmpty(homeLocationSelectionString),
            CommonExtensions.orEmpty(cityId?.toString()),
            CommonExtensions.orEmpty(identifier),
            CommonExtensions.orEmpty(horizontalAccuracy?.toString()),
            CommonExtensions.orEmpty(verticalAccuracy?.toString()),
            CommonExtensions.orEmpty(locationFixAge?.toString())
        )
        // Read once here; when location is not ready, both s2Center coordinates below are sent as
        // null even if s2Center is given.
        val isAccurateLocation = LocationController.isLocationReady()

        // Cancelling the previous call makes its callback's onFailureImpl run, which returns
        // silently unless the cancellation cause is an InterruptedIOException.
        pendingCall?.cancel()

        // A coordinate with no S2 cell id is sent as cell id 0.
        val id: Long = LocationController.toS2CellId(ZLatLng(currentLat, currentLon)) ?: 0L
        pendingCall = apiService.fetchHomeByLatLon(
            getTabbedHomeUrl(),
            id,
            currentLat,
            currentLon,
            if(isAccurateLocation) s2Center?.latitude else null,
            if(isAccurateLocation) s2Center?.longitude else null,
            currentLat,
            currentLon,
            if (TourAnalyticsConstants.guidedTourEnabled) 1 else 0,
            if (isAppOpen) 1 else 0,
            cityId,
            homeLocationSelectionString,
            if (SharedPrefs.getBoolean("gold_mode_status", false)) 1 else 0,
            !LocationController.hasLocationPermission(),
            !LocationController.isFineLocationGranted(),
            TabIconProvider.getChecksums(),
            NetworkUtils.getLocaleParams(),
            identifier,
            SharedPrefs.getBoolean("show_language_bottomsheet", false),
            if (zLatLng != null) true else null,
            if (zLatLng != null) 1 else null,
            SharedPrefs.getBoolean("show_preference_bottomsheet", false),
            !LocationController.isGpsProviderEnabled(),
        )
        // The callback always gets a non-null coordinate here, so every failure of this request
        // first tries the cached home data for that cell.
        pendingCall?.enqueue(
            HomeApiCallback(
                listener,
                CommonExtensions.orEmpty(identifier),
                ZLatLng(currentLat, currentLon),
                ResourceHelper.getString(R.string.fetch_tabbedhome_using_latlong),
                coroutineErrorHandler
            )
        )
    }

    override fun fetchForLocation(
        location: ZomatoLocation,
        listener: HomeDataCallback,
        identifier: String,
        isAppOpen: Boolean,
        isCache : ZLatLng?
    ) {
        // track event for fetch home data
        LocationAnalytics.trackHomeLocationRequest("", "", identifier, "", "", "")
        // As in requestLocationUpdate, the locationStore coordinates are sent only when the
        // location is ready; otherwise both are null.
        val isAccurateLocation = LocationController.isLocationReady()
        // Coordinates passed in isCache replace the location's own latLng for the cell id and for
        // the callback's cache fallback; if both are null, the cell id is 0 and the callback skips
        // the cache.
        val latlng = isCache ?: location.latLng
        val id: Long = latlng
            ?.let { LocationController.toS2CellId(it) } ?: 0L
        val url = getTabbedHomeUrl()
        val entityName = location.entityName
        val s2Lat = if (isAccurateLocation) {
            LocationController.getInstance().locationStore.latitude
        } else null
        val s2Lng =  if (isAccurateLocation) {
            LocationController.getInstance().locationStore.longitude
        }else null
        val params= location.locationParams
        // When isCache is set, the user-defined and lat/lon entries are written into the map
        // returned by location.locationParams, overwriting any values already there under those
        // keys.
        isCache?.let {
            params.put("user_defined_latitude", it.latitude.toString())
            params.put("user_defined_longitude", it.longitude.toString())
            params["lat"] = it.latitude.toString()
            params["lon"] = it.longitude.toString()
        }
        val guidedTours = if (TourAnalyticsConstants.guidedTourEnabled) 1 else 0
        // For example, isAppOpen false with isCache set still sends 1; only no cache coordinates
        // and isAppOpen false give 0.
        val fetchLocation = if((isCache != null) || isAppOpen ) 1 else 0
        val locationType = location.locationType
        // Sends 1 only when location permission is granted and the GPS provider is enabled; any
        // other combination sends -1, never 0.
        val locationServices: Int =
            if (LocationController.hasLocationPermission()
                && LocationController.isGpsProviderEnabled()
            )
                1 else -1

        val isGoldMember = if (SharedPrefs.getBoolean(
                "gold_mode_status",
                false
            )
        ) 1 else 0
        val locationPermissionUnavailable =
            !LocationController.hasLocationPermission()
        val fineLocationPermissionUnavailable =
            !LocationController.isFineLocationGranted()

        val locationTitle = location.entityTitle
        val locationSubtitle = location.entitySubtitle

        val tabIconChecksum = TabIconProvider.getChecksums()

        val call = apiService.fetchHome(
            url,
            id,
            entityName,
            s2Lat,
            s2Lng,
            params,
            guidedTours, // guided tour
            fetchLocation,
            locationType,
            locationServices,
            isGoldMember,
            locationPermissionUnavailable,
            fineLocationPermissionUnavailable,
            locationTitle,
            locationSubtitle,
            tabIconChecksum,
            NetworkUtils.getLocaleParams(),
            identifier,
            SharedPrefs.getBoolean("show_language_bottomsheet", false),
            if (isCache != null) true else null,
            SharedPrefs.getBoolean("show_preference_bottomsheet", false),
            !LocationController.isGpsProviderEnabled()
        )

        call.enqueue(
            HomeApiCallback(
                listener,
                identifier,
                latlng,
                ResourceHelper.getString(R.string.fetch_tabbedhome_using_location),
                coroutineErrorHandler
            )
        )
    }

    /**
     * Cancellation exceptions end the coroutine quietly; any other uncaught exception from a
     * callback coroutine is sent to CrashReporter instead of propagating.
     */
    private class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                CrashReporter.logException(exception)
            }
        }

    }

    /**
     * s2Center decides the failure strategy: when it is null, failures go straight to the
     * listener; when it is set, the cached home data for its S2 cell is tried first. apiSource and
     * errorSource are only passed into logged events.
     */
    class HomeApiCallback(
        private val listener: HomeDataCallback,
        private val apiSource: String,
        private val s2Center: ZLatLng?,
        private val errorSource: String? = null,
        private val exceptionHandler: CoroutineExceptionHandler
    ) : BaseRetrofitCallback<HomeData>() {

        private val cacheDao = HomeDataDb.getInstance(ZomatoApp.getInstance()).homeDataDao()

        /**
         * Returns data only when all three hold: a coordinate is given, the network is connected,
         * and the use_tabbed_home_cache remote flag is true. A coordinate with no cell id, or no
         * stored entry for the cell, also gives null.
         */
        private suspend fun getCachedHomeData(latlong: ZLatLng?): HomeData? {
            return if (latlong != null && NetworkUtils.isNetworkConnected()
                && FirebaseRemoteConfig.getInstance().getBoolean("use_tabbed_home_cache")
            ) {
                LocationController.toS2CellId(latlong)?.let {
                    cacheDao.findDraft(it.toLong())?.homeData
                }
            } else {
                null
            }
        }

        /**
         * code and the cell id are written with toString, so a null code or a missing cell id is
         * logged as the text "null".
         */
        private fun saveTrackingEvent(isCache: Boolean, latlong: ZLatLng, code: Int?, source: String?) {
            val trackingEvent = CustomEventMetric.TrackingEvent().apply {
                eventName = "tabbed_home_cache"
                cacheStatus = isCache.toString()
                networkStatus = NetworkUtils.isNetworkConnected().toString()
                latitude = latlong.latitude.toString()
                longitude = latlong.longitude.toString()
                cellId = LocationController.toS2CellId(latlong).toString()
                this.source = source
                setField(7, code.toString())
                setField(8, apiSource)
                setField(9, errorSource)
            }
            JumboLogger.logEvent(trackingEvent.build())
        }

        /**
         * Exceptions from the cell lookup or the DAO call are logged, not rethrown, so a cache
         * problem cannot break the success path; nothing is done when latlong is null or has no
         * cell id.
         */
        private suspend fun updateHomeDataCache(latlong : ZLatLng?, data: HomeData) {
            try {
                latlong?.let {
                    val id = LocationController.toS2CellId(it)
                    id?.let { cachedId ->
                        cacheDao.delete(HomeDataEntity(cachedId, data))
                    }

                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }

        /**
         * Shared by network failures, empty bodies and responses with no tabs. Each path ends with
         * exactly one listener call, onSuccess with cached data or onHomeDataReceived(null), plus
         * failure logging when no cache is used.
         */
        fun requestFailed(throwable: Throwable?, code: Int?, message: String?) {
            if (s2Center == null) {
                listener.onHomeDataReceived(null)
                ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.TABBED_HOME_SCREEN_FAILURE,
                    throwable?.localizedMessage.orEmpty(),
                    "tabbed/home",
                    message.orEmpty(),
                    throwable = throwable
                )
                logLocationLoadFailed(code?.toString(), throwable?.message)
            }else {
                // The cache read runs on IO; listener and tracking calls then switch to Main, so
                // the listener is not called on the IO thread.
                CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                    val cachedData = getCachedHomeData(s2Center)
                    if (cachedData != null) {
                        withContext(Dispatchers.Main) {
                            saveTrackingEvent(true, s2Center, code, throwable?.localizedMessage.orEmpty())
                            listener.onSuccess(cachedData)
                        }
                    } else {
                        withContext(Dispatchers.Main + exceptionHandler) {
                            saveTrackingEvent(false, s2Center, code, throwable?.localizedMessage.orEmpty())
                            listener.onHomeDataReceived(null)
                            ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.TABBED_HOME_SCREEN_FAILURE,
                                throwable?.localizedMessage.orEmpty(),
                                "tabbed/home",
                                message.orEmpty(),
                                throwable = throwable
                            )
                            logLocationLoadFailed(code?.toString(), throwable?.message)
                        }
                    }
                }
            }
        }

        // To Track android custom event
        private fun logLocationLoadFailed(statusCode: String?, source: String?) {
            val metric = LocationAnalytics.createBaseEvent()
            metric.eventName = "HomeLocationLoadFailed"
            // The session id is stored in the event's longitude field and the status code in its
            // cellId field.
            metric.longitude = LocationSession.getSessionId()
            metric.cellId = statusCode
            metric.source = source
            metric.setField(7, apiSource)
            JumboLogger.logEvent(metric.build())
        }

        override fun onFailureImpl(call: Call<HomeData>, t: Throwable) {
            // A cancelled call whose cause is not an InterruptedIOException is dropped with no
            // listener call; this is the path a superseded pendingCall takes.
            if (call.isCanceled and (t.cause !is InterruptedIOException)) {
                return
            }
            // A cancelled call caused by an interrupted read is counted as a handled timeout and
            // then still reported as a failure below.
            if (call.isCanceled and (t.cause is InterruptedIOException)) {
                LocationAnalytics.trackTimeoutHandled("tabbed_home_call")
            }
            requestFailed(t, null, errorSource)

        }

        /**
         * Handles each response in this order: a missing body is treated as a failure, a
         * non-success status gets the listener the body or cached data, and a success status logs
         * location analytics, then checks for tabs. The gateway switch at the end is checked for
         * every response that has a body, whatever its status.
         */
        override fun onResponseImpl(call: Call<HomeData>, response: Response<HomeData>) {
            val homeData = response.body()
            // The HTTP code from the raw response is passed on, so a body that failed to parse is
            // still logged with its status code.
            if (homeData == null) {
                requestFailed(
                    Throwable("Invalid API response"),
                    response.raw().code,
                    errorSource
                )
                return
            }

            if (homeData.status != "success") {
                val code = response.raw().code
                // Without a coordinate, the non-success body itself is passed to the listener
                // through onHomeDataReceived, not onSuccess.
                if (s2Center == null) {
                    listener.onHomeDataReceived(homeData)
                    JumboLogger.trackUserEvent(
                        "non_zomato_location",
                        "home_tab",
                        "",
                        "",
                        "passive"
                    )
                    logLocationLoadFailed(code.toString(), homeData.status)
                } else {
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        // Built before the cache lookup, so the same reason text is logged whether
                        // or not cached data is found.
                        val reason = "Failure due to invalid response: response.status = '" + homeData.status + "' is not 'success'"
                        val cachedData = getCachedHomeData(s2Center)
                        if (cachedData != null) {
                            withContext(Dispatchers.Main) {
                                saveTrackingEvent(true, s2Center, code, reason)
                                listener.onSuccess(cachedData)
                            }
                        } else {
                            withContext(Dispatchers.Main + exceptionHandler) {
                                saveTrackingEvent(false, s2Center, code, reason)
                                // When no cache entry exists, the listener gets the original
                                // non-success body, matching the branch without a coordinate.
                                listener.onHomeDataReceived(homeData)
                                JumboLogger.trackUserEvent("non_zomato_location", "home_tab", "", "", "passive")
                                logLocationLoadFailed(code.toString(), homeData.status)
                            }
                        }
                    }
                }
            } else {
                val location = homeData.location
                if (location != null) {
                    val place: Place? = location.place
                    // A missing place leaves the place id, type and place cell id as empty strings
                    // in the event.
                    val placeId = if (place != null) place.placeId else ""
                    val entityType = if (place != null) place.placeType else ""

                    val metric: CustomEventMetric.TrackingEvent = LocationAnalytics.createBaseEvent()
                    metric.eventName = "HomeLocationLoaded"

                    metric.longitude = LocationSession.getSessionId()
                    metric.cellId = placeId
                    metric.source = entityType
                    metric.setField(7, if (place != null) place.placeCellId else "")
                    metric.setField(8, location.addressId.toString())
                    metric.setField(9, location.locationId?.toString().orEmpty())
                    metric.setField(10, location.entityId.toString())
                    metric.setField(11, location.entityType)
                    metric.setField(12, apiSource)
                    // This field is always "true" for a loaded location.
                    metric.setField(15, true.toString())

                    // Find the selected POI and log its id
                    location.pois?.firstOrNull { it?.isSelected == true }?.let { selectedPoi ->
                        metric.setField(16, selectedPoi.id.toString())
                    }

                    // The location session id is read above, before the reset, so this event and
                    // later events carry different session ids.
                    JumboLogger.logEvent(metric.build())
                    // Reset the location event session
                    LocationSession.resetSessionId()

                } else {
                    // Log location load failure if the location is missing
                    val code = response.raw().code
                    // A success response with no location is logged as a load failure, but the
                    // tabs are still checked and may still lead to onSuccess.
                    val status = homeData.status
                    logLocationLoadFailed(code.toString(), status)
                }

                val tabs = homeData.tabs
                // A success status with no tabs becomes a failure, so the cache fallback may
                // replace this response, after the location event above has already been logged.
                if (tabs == null) {
                    requestFailed(
                        Throwable("tabs key missing in home response"),
                        response.raw().code,
                        null
                    )
                } else {
                    // Every active and inactive tab icon is cached and the whole icon map is saved
                    // to SharedPrefs before onSuccess is posted to Main, so the listener runs only
                    // after the prefs write.
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        val modifiedTabs = tabs.map { it.images }
                        modifiedTabs.forEach { images ->
                            images?.active?.let { TabIconProvider.cacheIcon(it) }
                            images?.inactive?.let { TabIconProvider.cacheIcon(it) }
                        }
                        val iconsCache = TabIconProvider.iconMap
                        val icons = try {
                            TabIconProvider.gson.toJson(iconsCache, TabIconProvider.iconType)
                        } catch (e: NullPointerException) {
                            CrashReporter.logException(e)
                            null
                        }
                        SharedPrefs.putString("icons_cache", icons)
                        withContext(Dispatchers.Main) {
                            listener.onSuccess(homeData)
                        }
                    }
                    // Runs as its own coroutine, so the cache work may finish before or after the
                    // listener gets the data; with a null s2Center it does nothing.
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        updateHomeDataCache(s2Center, homeData)
                    }
                }
            }
            // A true flag turns the gateway off for the rest of the process state held by
            // GlobalStateHandler. Later calls to getTabbedHomeUrl then use the base URL, and
            // nothing in this class turns it back on.
            if (homeData.disableGatewayTabbedHome == true) {
                GlobalStateHandler.isFeatureEnabled = false
            }
        }
    }
}
