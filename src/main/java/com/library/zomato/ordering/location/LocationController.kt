/*
 * Central location hub of the ordering module. One controller, built by LocationHelper.init with
 * the host's LocationCommunicator, spreads its work over four managers from createLocationManager:
 * a weak-reference list of LocationUpdateListener callbacks, a registry of LocationObserver, a
 * store read for the current location, and an updater that applies new locations. Device fixes are
 * started through DeviceLocationFetcher, and search screens are handed to the communicator. The
 * companion offers static reads of city, entity, coordinates, permission and settings state, and
 * all of them go through instance, so init must run before any of them.
 */
package com.library.zomato.ordering.location

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.ZomatoLocationManager
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.common.geometry.S2CellId
import com.google.common.geometry.S2LatLng
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.gps.DeviceLocationFetcher
import com.library.zomato.ordering.location.gps.LocationConfig
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchLauncher
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.zdatakit.response.Place
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

class LocationController private constructor(val communicator: LocationCommunicator) : LocationSearchLauncher,
    ObserverRegistry,
    LocationSink {

    /**
     * Holds the weak-reference list of LocationUpdateListener used by registerObserver and
     * unregisterObserver, and also receives notifyActivityVisible.
     */
    private val weakObservers: BaseLocationManager

    /**
     * LocationObserver add and remove go here. This is a separate path from the weak
     * LocationUpdateListener list.
     */
    private val observerRegistry: BaseLocationManager

    /**
     * Read for the current location and for latitude and longitude by the controller and by every
     * companion accessor.
     */
    val locationStore: BaseLocationManager

    /**
     * Receives new locations through updateLocation, refreshLocation and fetchHomeData.
     */
    internal val locationUpdater: BaseLocationManager

    /** Per-process flags of the location session; the deep link router marks a deep-link start. */
    class SessionData {
        var isOpenedFromDeeplink = false
    }

    val sessionData = SessionData()

    /** Which home location prompts were already shown in this process (each is shown once). */
    class PromptState {
        var isGpsPromptShown = false
        var isMultiAddressPromptShown = false
    }

    val promptState = PromptState()

    /**
     * Each role takes the result of its own createLocationManager() call. Which role reads which
     * manager is fixed by the methods below, so swapping two assignments changes where observers,
     * the stored location and updates live.
     */
    init {
        weakObservers = communicator.createLocationManager()
        observerRegistry = communicator.createLocationManager()
        locationStore = communicator.createLocationManager()
        locationUpdater = communicator.createLocationManager()

    }

    /**
     * Returns the fetcher in every case, but requests location settings only when Play Services
     * reports 0 (success) and permission is already held. Otherwise the caller gets an unconnected
     * fetcher.
     */
    fun createDeviceLocationFetcher(
        activity: Activity,
        listener: com.library.zomato.ordering.location.gps.LocationCommunicator,
        config: LocationConfig
    ): DeviceLocationFetcher {
        val fetcher = DeviceLocationFetcher(config, listener)
        // Only connect when Play Services is available and the permission is already granted
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity.applicationContext) == 0) {
            // A Throwable from the permission check or the settings request is reported and
            // swallowed, so the caller still receives the fetcher.
            try {
                if (PermissionHelper.hasLocationPermission(activity)) {
                    fetcher.requestLocationSettings(activity)
                }
            } catch (e: Throwable) {
                CrashReporter.logException(e)
            }
        }
        return fetcher
    }

    /**
     * Starts a device location fetch for [activity] under [config], reporting to [communicator]
     * (home's GPS snapping). The same fetch as [createDeviceLocationFetcher], which it returns so
     * the caller can keep the request.
     */
    fun fetchLocation(
        activity: Activity,
        config: LocationConfig,
        communicator: com.library.zomato.ordering.location.gps.LocationCommunicator
    ): DeviceLocationFetcher = createDeviceLocationFetcher(activity, communicator, config)

    /**
     * Parsed from the stored string on each read. When the key is absent, the default "0" gives
     * 0.0f.
     */
    val accuracyPreference: Float
        get() {
        val accuracy: String = SharedPrefs.getString("accuracy", "0")
        return accuracy.toFloat()
    }

    /**
     * Opens the device's location settings screen. The flag is false at the only caller and its
     * meaning is not known, so it changes nothing here.
     */
    fun openLocationSettings(activity: Activity, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Initializes the app-wide fetcher first, then fetches only with permission and a nonzero
     * location mode. For example, mode 0 means no fetch, and no listener is called.
     */
    fun refreshDeviceLocation() {
        val app = ZomatoApp.instance
        app.initDeviceLocationFetcher()
        val fetcher = app.deviceLocationFetcher
        // Recorded before the checks, so LocationFlags holds the current mode even when the fetch
        // is skipped.
        LocationFlags.locationMode = getLocationMode()
        if (hasLocationPermission() && isLocationEnabled()) {
            fetcher.fetchCurrentLocation()
        }
    }

    /**
     * Matches by equality of each weak reference's referent and removes only the first match. The
     * break is required: size is taken before the loop and removeAt shifts later items, so
     * continuing would index past the shortened list. Cleared references never equal a live
     * observer and stay in the list.
     */
    fun unregisterObserver(observer: LocationUpdateListener) {
        val manager = weakObservers
        val size = manager.getLocationObservers().size
        for (i in 0 until size) {
            if (manager.getLocationObservers()[i].get() == observer) {
                manager.getLocationObservers().removeAt(i)
                break
            }
        }
    }

    /**
     * Logs one LocationFetchStarted event with the given activity name as value1.
     */
    fun trackLocationFetchStarted(activity: String) {
        val track =
            CustomEventMetric.trackingEvent().apply {
                eventName = "LocationFetchStarted"
                value1 = activity
            }
        JumboLogger.logEvent(track.build())
    }

    /**
     * An observer equal to one already listed is ignored. Otherwise it is appended as a
     * WeakReference, so the list does not keep it alive. A listener with no other strong reference
     * can be collected and never notified.
     */
    fun registerObserver(observer: LocationUpdateListener) {
        val manager = weakObservers
        val size = manager.getLocationObservers().size
        for (i in 0 until size) {
            if (manager.getLocationObservers()[i].get() == observer) {
                return
            }
        }
        manager.getLocationObservers().add(WeakReference(observer))
    }

    /**
     * The one callback a caller sets for its next location update. Held strongly here, since
     * callers pass a fresh listener and the observer list keeps only weak references; setting a
     * new one unregisters the previous one.
     */
    private var heldLocationCallback: LocationUpdateListener? = null

    /**
     * The old callback is unregistered before being replaced. For example, set(A) then set(B)
     * leaves only B registered, and set(null) removes B and registers nothing.
     */
    fun setLocationCallback(listener: LocationUpdateListener?) {
        heldLocationCallback?.let { unregisterObserver(it) }
        heldLocationCallback = listener
        listener?.let { registerObserver(it) }
    }

    /**
     * Asks the device for a fresh location; the result reaches the registered listeners (and the
     * callback set above). The activity and flag are not needed by the device fetcher.
     */
    fun requestLocationUpdate(activity: Activity?, flag: Boolean) {
        refreshDeviceLocation()
    }

    /**
     * Search launches here and below pass straight to the host communicator unchanged.
     */
    override fun startFromFragment(fragment: Fragment, config: LocationSearchActivityStarterConfig?) {
        communicator.startFromFragment(fragment, config)
    }

    override fun startForResult(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig,
        requestCode: Int
    ) {
        communicator.startForResult(activity, starterConfig, requestCode)
    }

    /**
     * Forwards to observerRegistry. LocationObserver instances are kept apart from the weak
     * LocationUpdateListener list.
     */
    override fun addObserver(observer: LocationObserver) {
        observerRegistry.addObserver(observer)
    }

    override fun start(activity: Activity, config: LocationSearchActivityStarterConfig?) {
        communicator.start(activity, config)
    }

    override fun getLocationSearchIntent(activity: Activity, config: LocationSearchActivityStarterConfig): Intent {
        return communicator.getLocationSearchIntent(activity, config)
    }

    /**
     * The cast holds because createLocationManager declares ZomatoLocationManager. The call is
     * forwarded to the manager that owns the weak listener list.
     */
    fun handleLocationPermission(activity: Activity, flag: Boolean) {
        (weakObservers as ZomatoLocationManager).notifyActivityVisible(activity, flag)
    }

    override fun removeObserver(observer: LocationObserver) {
        observerRegistry.removeObserver(observer)
    }

    /**
     * Null when the store holds no location yet.
     */
    fun getCurrentLocation(): ZomatoLocation? {
        return locationStore.getZomatoLocation()
    }

    /**
     * LocationSink entry point, forwarded to locationUpdater.
     */
    override fun updateLocation(location: ZomatoLocation, shouldFetchHome: Boolean) {
        locationUpdater.updateLocation(location, shouldFetchHome)
    }

    /**
     * Applies the location through the updater's refreshLocation, tagged with the caller's source
     * string.
     */
    fun setUserLocation(zomatoLocation: ZomatoLocation, source: String) {
        (locationUpdater as ZomatoLocationManager).refreshLocation(zomatoLocation, source)
    }

    /**
     * Asks the updater to fetch home data for the new location. The optional observer and the flag
     * are passed through as given.
     */
    fun changeUserLocation(zomatoLocation: ZomatoLocation, observer: LocationObserver?, source: String, flag: Boolean) {
        (locationUpdater as ZomatoLocationManager).fetchHomeData(zomatoLocation, observer, source, flag)
    }

    /** The companion's type under the name Java callers use (LocationController.Companion). */
    interface Companion {
        fun getLocation(): ZomatoLocation?
        fun getCityId(): Int
    }

    /**
     * Every accessor below dereferences the lateinit instance, so calling one before init throws
     * UninitializedPropertyAccessException.
     */
    companion object LocationHelper : Companion {
        lateinit var instance: LocationController

        /** Java callers reach this companion as LocationController.Companion as well as by its name. */
        @JvmField val Companion: LocationHelper = this

        /** Builds the one controller; the host app calls it at start, before any screen reads [instance]. */
        fun init(communicator: LocationCommunicator) {
            instance = LocationController(communicator)
        }

        /**
         * The lateinit property instance already produces a JVM getInstance(), so this function
         * needs another JVM name to avoid a signature clash.
         */
        @JvmName("requireInstance")
        fun getInstance(): LocationController = instance

        init {
            LinkedHashMap<Any, Any>()
        }

        /**
         * 0 when no current location is stored.
         */
        fun getAddressId(): Int {
            val currentLocation = instance.getCurrentLocation()
            return currentLocation?.addressId ?: 0
        }

        // Level-15 S2 cell id of the given coordinates
        fun toS2CellId(zLatLng: ZLatLng): Long? {
            return try {
                S2CellId.fromPoint(
                    S2LatLng.fromDegrees(
                        zLatLng.latitude,
                        zLatLng.longitude
                    ).toPoint()
                )
                    .parent(15).id()
            } catch (e: Exception) {
                CrashReporter.logException(e)
                null
            }
        }

        fun getCity(): City? {
            val currentLocation = instance.locationStore.getZomatoLocation()
            return currentLocation?.city
        }

        /**
         * 0 when there is no location, no city, or no city id.
         */
        override fun getCityId(): Int {
            val currentLocation = instance.locationStore.getZomatoLocation()
            val city: City? = currentLocation?.city
            return city?.id ?: 0
        }

        /**
         * Reads the current connection info from the system WifiManager, through the host context,
         * on every access.
         */
        val wifiInfo: WifiInfo
            get() = (instance.communicator.getContext().getSystemService("wifi") as WifiManager).getConnectionInfo()

        fun getEntityId(): Int {
            val currentLocation = instance.getCurrentLocation()
            return currentLocation?.entityId ?: 0
        }

        /**
         * Empty string when there is no location or its entityType is null.
         */
        fun getEntityType(): String {
            val currentLocation = instance.getCurrentLocation()
            if (currentLocation != null) {
                val entityType: String? = currentLocation.entityType
                if (entityType != null) {
                    return entityType
                }
            }
            return ""
        }

        /**
         * Comes from the store's own latitude property, not from the ZomatoLocation object.
         */
        fun getLatitude(): Double {
            return instance.locationStore.latitude
        }

        /**
         * Mode 1 is Settings.Secure.LOCATION_MODE_SENSORS_ONLY and gets the accuracy-settings
         * text, or its no-results form when isError is true. Any other mode gives the generic
         * retry text on error, or null otherwise.
         */
        fun getPermissionMessage(isError: Boolean): String? {
            return if (getLocationMode() == 1) {
                val string3: String =
                    ResourceHelper.getString(if (isError) R.string.ordersdk_location_accuracy_settings_no_results_text else R.string.ordersdk_location_accuracy_settings_text)
                string3
            } else if (isError) ResourceHelper.getString(R.string.error_try_again) else null
        }

        /**
         * When the setting is missing the result is 0, the off value, so isLocationEnabled reports
         * false.
         */
        fun getLocationMode(): Int {
            return try {
                Settings.Secure.getInt(
                    instance.communicator.getContext().getContentResolver(),
                    "location_mode"
                )
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                0
            }
        }

        fun getLongitude(): Double {
            return instance.locationStore.longitude
        }

        fun getPlace(): Place? {
            val currentLocation = instance.locationStore.getZomatoLocation()
            return currentLocation?.place
        }

        /**
         * getVerticalAccuracyMeters exists only from API 26, so older devices get null.
         */
        fun getVerticalAccuracy(location: Location): Float? {
            return if (Build.VERSION.SDK_INT < 26) null else location.getVerticalAccuracyMeters()
        }

        /**
         * These properties carry JvmName because each plain getter would clash with the same-named
         * get...() function in this companion.
         */
        val location: ZomatoLocation?
            @JvmName("location") get() = instance.getCurrentLocation()

        // Callers read these both as properties and through get...(); one value under both forms.
        override fun getLocation(): ZomatoLocation? = location

        fun getCurrentLocation(): ZomatoLocation? = location

        val currentLocation: ZomatoLocation?
            @JvmName("currentLocation") get() = location

        val place: Place?
            @JvmName("place") get() = getPlace()

        val city: City?
            @JvmName("city") get() = getCity()

        val cityId: Int
            @JvmName("cityId") get() = getCityId()

        val entityId: Int
            @JvmName("entityId") get() = getEntityId()

        val entityType: String
            @JvmName("entityType") get() = getEntityType()

        val addressId: Int
            @JvmName("addressId") get() = getAddressId()

        val latitude: Double
            @JvmName("latitude") get() = getLatitude()

        val longitude: Double
            @JvmName("longitude") get() = getLongitude()

        /**
         * Asks PermissionHelper using the host's context.
         */
        fun hasLocationPermission(): Boolean {
            return PermissionHelper.hasLocationPermission(instance.communicator.getContext())
        }

        /**
         * Stricter than isLocationEnabled. A device with location on but only network providers
         * enabled passes that check yet fails here, because the gps provider must be enabled.
         */
        fun isLocationReady(): Boolean {
            return hasLocationPermission() && isGpsProviderEnabled()
        }

        /**
         * Below API 31 the general permission check is used. From 31 on, a user may grant only
         * approximate location, so fine location is checked directly, and 0 is PERMISSION_GRANTED.
         */
        @JvmStatic
        fun isFineLocationGranted(): Boolean {
            return if (Build.VERSION.SDK_INT < 31) {
                hasLocationPermission()
            } else ContextCompat.checkSelfPermission(
                instance.communicator.getContext(),
                "android.permission.ACCESS_FINE_LOCATION"
            ) == 0
        }

        /**
         * getProviders(true) lists only enabled providers. The result is true only if "gps" is
         * among them.
         */
        fun isGpsProviderEnabled(): Boolean {
            val providers = (instance.communicator.getContext()
                .getSystemService("location") as LocationManager).getProviders(true)
            for (str in providers) {
                if (str == "gps") {
                    return true
                }
            }
            return false
        }

        fun isLocationEnabled(): Boolean {
            return getLocationMode() != 0
        }

        /**
         * True only when status is 0, location mode is nonzero and permission is held. A nonzero
         * status returns false before any setting is read.
         */
        fun isLocationAvailableFor(status: Int): Boolean {
            return status == 0 && isLocationEnabled() && hasLocationPermission()
        }
    }
}
