/*
 * Keeps the device's last coordinates and the resolved place-level location, and passes updates to
 * two lists of weakly held observers. A raw fix enters through onLocationChanged, which saves the
 * coordinates to preferences and tells legacy listeners. If stopPending is set, the fix then goes
 * to the subclass hook handleLocation. A resolved location enters through onLocationUpdated or
 * updateLocation, which logs the change, updates analytics and the per-session map config cache,
 * stores it as currentLocation, and then notifies observers. stopPending is shared across these
 * callbacks and decides whether errors and raw fixes go on past the legacy listeners.
 */
package com.library.zomato.ordering.location

import android.location.Location
import com.library.zomato.commonskit.commons.CleverTapEvent
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.pref.PreferencesManager
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.library.zomato.ordering.location.internal.getZomatoLocationFromCache
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.utils.SpannableTextUtils
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseLocationManager : LocationUpdateListener, LocationObserver, ObserverRegistry, LocationSink {

    var lastLocation: Location? = null
    var cachedLocation: Location? = null
    /**
     * When true, a raw fix is passed to handleLocation and an error also reports unavailability;
     * onLocationUnavailable and onLocationUpdated clear it.
     */
    var stopPending = false
    var mapConfigChanged = false
    var gpsSnappingConfig: ZomatoLocation.GPSSnappingConfig? = null
    var locationRequested : Boolean = false
    var locationPending = false
    var gpsLocation: Location? = null
    /**
     * Seeded from the cached "lat1"/"lon1" preferences in init, and replaced by every raw fix in
     * onLocationChanged.
     */
    internal var latitude: Double = 0.0
    internal var longitude: Double = 0.0
    var currentLocation: ZomatoLocation? = null
    /** Set by the deep link router before it opens a menu from a cold start. */
    var menuOpenedFromDeeplink = false

    /**
     * The JvmName keeps the generated getter from clashing with the explicit
     * getLocationObservers() function below.
     */
    @get:JvmName("locationObserversLazy")
    private val locationObservers by lazy {
        // Copy-on-write lets observers be added or removed while a notification loop is iterating.
        // Cleared weak references stay in the list and are skipped by the safe calls.
        CopyOnWriteArrayList<WeakReference<LocationUpdateListener>>()
    }
    @get:JvmName("zomatoLocationObserversLazy")
    private val zomatoLocationObservers by lazy {
        CopyOnWriteArrayList<WeakReference<LocationObserver>>()
    }

    fun getLocationObservers() = locationObservers
    fun getZomatoLocationObservers() = zomatoLocationObservers

    internal val updateNotifier = SingleEventLiveData<Void>()

    init {
        // Init straight away from cache
        val lat = SharedPrefs.getString("lat1", "0").toDouble()
        // With nothing cached, the "0" defaults give coordinates 0.0, 0.0.
        val lng = SharedPrefs.getString("lon1", "0").toDouble()
        val latlng = ZLatLng(lat, lng)
        this.latitude = latlng.latitude
        this.longitude = latlng.longitude
    }

    fun getZomatoLocation(): ZomatoLocation? {
        // Loads from cache only while currentLocation is null, so a null cache result means the
        // lookup is repeated on the next call.
        if (currentLocation == null)
        // On very first access, load from cache
            currentLocation = getZomatoLocationFromCache()
        return currentLocation
    }

    /********************************************************
     * HOOK methods
    ********************************************************/
    abstract fun handleLocation(location: Location, forceUpdate: Boolean, observer: LocationObserver)

    /********************************************************
     * CALLBACK methods
     ********************************************************/

    override fun onLocationUnavailable() {
        stopPending = false

        notifyLocationObservers()
    }

    override fun onLocationError(s: String?) {
        // Legacy listeners always get the error, but location observers are told that location is
        // unavailable only while a stop is pending.
        for (legacyObserver in locationObservers)
            legacyObserver.get()?.onLocationError(s)
        if (stopPending)
            notifyLocationObservers()
    }

    /**
     * Final, so every subclass keeps the logging, caching and listener steps. Only handleLocation
     * can be customised.
     */
    final override fun onLocationChanged(location: Location) {
        val eventBuilder = CustomEventMetric.Builder()
        eventBuilder.eventName = "LatLngCacheUpdated"
        eventBuilder.firstValue = location.latitude.toString()
        eventBuilder.secondValue = location.longitude.toString()
        eventBuilder.thirdValue = location.accuracy.toString()
        JumboLogger.logEvent(eventBuilder.build())

        // lat and lng need to be assigned with the location returned
        latitude = location.latitude
        longitude = location.longitude

        // save new lat/lng of user in sharedPrefs
        val latlng = ZLatLng(latitude, longitude)
        SharedPrefs.putString("lat1", latlng.latitude.toString())
        SharedPrefs.putString("lon1", latlng.longitude.toString())
        SharedPrefs.putString("accuracy", location.accuracy.toString())
        SharedPrefs.putString("timestamp", location.time.toString())

        // notify listener
        for (it in getLocationObservers()) it.get()?.onLocationChanged(location)

        // handle any postprocessing of location update
        if (stopPending)
            handleLocation(location, false, this)
    }

    /********************************************************
     * LOCATION PUBLIC methods
     ********************************************************/
    final override fun removeObserver(observer: LocationObserver) {
        // Compares each referent with the observer and removes only the first match. The break
        // right after removeAt stops the loop before the saved size can run past the shortened
        // list.
        val zomatoObservers = getZomatoLocationObservers().size
        for (i in 0 until zomatoObservers) {
            if (getZomatoLocationObservers()[i].get() == observer) {
                getZomatoLocationObservers().removeAt(i)
                break
            }
        }
    }

    final override fun addObserver(observer: LocationObserver) {
        // Returns early if the observer is already registered, so a live observer is held by at
        // most one reference.
        for (reference in getZomatoLocationObservers()) {
            if (reference.get() == observer)
                return
        }
        getZomatoLocationObservers().add(WeakReference(observer))
    }

    fun notifyLocationObservers() {
        for (it in getZomatoLocationObservers()) {
            it.get()?.onLocationUnavailable()
        }
    }

    final override fun onLocationUpdated(location: ZomatoLocation) {
        // Clears the pending stop before the update, so a later error will not report
        // unavailability again.
        stopPending = false

        updateLocation(location, true)
    }

    override fun updateLocation(location: ZomatoLocation, notify: Boolean) {
        // The old place is read before currentLocation is replaced further down, so the event can
        // log old and new place id and type side by side.
        val oldLocation = currentLocation
        val oldPlaceId = oldLocation?.place?.placeId
        val oldPlaceType = oldLocation?.place?.placeType

        val newPlaceId = location.place?.placeId
        val newPlaceType = location.place?.placeType

        val eventBuilder = CustomEventMetric.Builder()
        eventBuilder.eventName = "AppLocationChanged"
        eventBuilder.firstValue = oldPlaceId
        eventBuilder.secondValue = oldPlaceType
        eventBuilder.thirdValue = newPlaceId
        eventBuilder.fourthValue = newPlaceType
        JumboLogger.logEvent(eventBuilder.build())

        if (location.mapConfig?.shouldShowMapLessViewOnCart == true) {
        }
        // Pushes the profile only during a legacy session; a missing city is sent as id 0.
        if (SpannableTextUtils.isLegacySessionActive()) {
            // legacy
            val profileMap = CleverTapEvent.ProfilePropertiesMap()
                    .identity(SharedPrefs.getUid())
                    .currentLat(location.entityLatitude)
                    .currentLon(location.entityLongitude)
                    .placeId(location.place?.placeId)
                    .cityId(location.city?.id ?: 0)
            CleverTapUtils.cleverTapAPI?.pushProfile(profileMap)
        }

        // current_map_config_version
        location.mapConfig?.let { mapConfig ->
            mapConfig.mapConfigVersion?.toInt()?.let {
                val sessionId = PreferencesManager.getSessionId()
                if (SharedPrefs.getString("last_cached_map_config_session_id", "") != sessionId) {
                    SharedPrefs.putInt(it, "map_config_version")
                    SharedPrefs.putString("last_cached_map_config_session_id", sessionId)
                }
            } ?: run {
                SharedPrefs.remove("last_cached_map_config_session_id")
                SharedPrefs.remove("map_config_version")
            }
        }

        CleverTapUtils.updateLocation()

        // Stored after the logging and preference work, so observers that read getZomatoLocation
        // see the new value.
        currentLocation = location
        // Starts a new background thread on every update.
        Thread(DinePaymentStatusActionRunnable(location, 1)).start()
        // With notify false, the location is stored and side effects run, but no observer is
        // called.
        if (notify) {
            for (it in getZomatoLocationObservers())
                it.get()?.onLocationUpdated(location)
        }
    }
}
