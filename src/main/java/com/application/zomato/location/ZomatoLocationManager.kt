/*
 * A singleton that connects device location fixes to home data fetches. On creation it joins the
 * app's LocationTracker listeners. Then it either restores a cached city from SharedPrefs, when
 * the remote flag allows, or applies the current location's city. handleLocation sends each device
 * fix to HomeDataFetcherImpl. The nested callbacks store the HomeData in HomeRepoProvider, apply
 * the returned location through updateLocation and notify tracker listeners. updateLocation in
 * turn runs applyCityChange, which writes the city into SharedPrefs and ZomatoApp. hasLocation and
 * isFirstLocationLoad are shared flags between these callbacks and the error path.
 */
package com.application.zomato.location

import android.app.Activity
import android.location.Location
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.AppLifecycleCallbacks
import com.application.zomato.app.ZomatoApp
import com.application.zomato.main.ActivityConfigHolder
import com.application.zomato.main.AppConfigCallback
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeDataCallback
import com.application.zomato.tabbed.home.HomeDataFetcherImpl
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.LocationController.LocationHelper
import com.library.zomato.ordering.location.LocationObserver
import com.library.zomato.ordering.location.LocationUpdateListener
import com.library.zomato.ordering.location.model.City
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.atomiclib.utils.FormatHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ZomatoLocationManager : BaseLocationManager(), LocationCallback {
    /**
     * Read from ZomatoApp.instance when the object is first used, so the app instance must already
     * exist.
     */
    @JvmField
    val listeners : LocationTracker = ZomatoApp.instance.locationListener
    /**
     * LocationSuccessCallback.onSuccess clears it the first time, so HomeLocationLoaded is logged
     * only once while this object lives.
     */
    @JvmField
    var isFirstLocationLoad = true
    /**
     * Set by a fix that arrives while tracking, and cleared when a device-fix home response
     * carries a location. While it is set, onLocationError forwards nothing.
     */
    var hasLocation = false

    init {
        isFirstLocationLoad = true
        // Because this object is in the list, the tracker broadcasts in LocationSuccessCallback
        // also reach its own empty overrides.
        listeners.listeners.add(this)
        // Any failure reading the flag is logged and counts as false, which leads to
        // applyCityChange.
        val useCachedLocationFix = try {
            FirebaseRemoteConfig.getInstance().getBoolean("use_cached_location_fix")
        } catch (e: Throwable) {
            CrashReporter.logException(e)
            false
        }
        if (useCachedLocationFix) {
            // -1 means no city has been cached yet
            val cachedCityId = SharedPrefs.getInt("cached_zomato_city_id", -1).takeIf { it != -1 }
            if (cachedCityId != null) {
                // The metric flag defaults to "true" when none was cached. SharedPrefs.putInt
                // takes the value first and the key second, and the same three id writes happen as
                // in applyCityChange.
                SharedPrefs.putString("city_details_is_metric", SharedPrefs.getString("cached_zomato_is_metric", "true"))
                SharedPrefs.putInt(cachedCityId, "o2_city_id")
                ZomatoApp.instance.cityId = cachedCityId
                SharedPrefs.putInt(cachedCityId, "city_id")
                // Runs on the IO dispatcher; an exception thrown inside goes to
                // LocationCoroutineExceptionHandler and is logged.
                GlobalScope.launch(Dispatchers.IO + LocationCoroutineExceptionHandler(CoroutineExceptionHandler.Key)) {
                    currentLocation?.city
                }

            }
            else {
                applyCityChange()
            }
        }
        else {
            applyCityChange()
        }
    }

    override fun onLocationReset() {
        // Calls the base onLocationError directly, so the tracking and hasLocation filter in this
        // object's override does not apply.
        super.onLocationError("locationNotFetchedFromSystem")
    }

    override fun handleLocation(
        location: Location,
        includesAccuracy: Boolean,
        callback: LocationObserver
    ) {
        val latitude = location.latitude
        val longitude = location.longitude
        // Accuracy is sent only when includesAccuracy is false and the fix has one, cut to whole
        // metres (12.7 becomes 12). The timestamp is sent only together with it.
        val accuracy = if (includesAccuracy || !location.hasAccuracy()) null else Integer.valueOf(location.accuracy.toInt())
        val timestamp = if (accuracy != null) location.time.toString() else null
        val locationMetric = LocationHelper.getVerticalAccuracy(location)
        // The device coordinates are passed first, and LocationHelper's stored latitude and
        // longitude go separately as a ZLatLng; LocationSuccessCallback receives the result.
        HomeDataFetcherImpl().requestLocationUpdate(latitude, longitude, ZLatLng(LocationHelper.latitude, LocationHelper.longitude), includesAccuracy, accuracy, timestamp, location.altitude, locationMetric, LocationSuccessCallback(), "", null, null)
    }

    override fun onLocationStopped() {
        // Same bypass of the filtering override as onLocationReset, with the "locationTimedOut"
        // code.
        super.onLocationError("locationTimedOut")
    }

    /**
     * Does nothing when the current location has no city. Otherwise it stores the city, and only a
     * change of id refreshes the aerobar and reloads app config. Example: a previous id of 3 and a
     * new id of 3 skips both.
     */
    fun applyCityChange(){
        val location = currentLocation
        val currentCity : City? = location?.city

        if(currentCity != null){

            // Must be read before the writes below; read afterwards, it would always equal the new
            // id and the refresh would never run.
            val previousCityId : Int = ZomatoApp.instance.cityId
            // Stored as a string negation of useMiles, so a city that uses miles stores "false".
            SharedPrefs.putString("city_details_is_metric", (!currentCity.useMiles()).toString())
            SharedPrefs.putInt(currentCity.id, "o2_city_id")
            ZomatoApp.instance.cityId = currentCity.id
            SharedPrefs.putInt(currentCity.id, "city_id")
            if (previousCityId != currentCity.id){
                AeroBarHelper.refreshAeroBar("")
                ((AppLifecycleCallbacks.currentContext) as? Activity)?.let {
                    val configHolder = ActivityConfigHolder(it)
                    configHolder.o2AppConfig.load(AppConfigCallback(configHolder))
                }
            }
        }
    }

    /**
     * Home reaches this object as ZomatoLocationManager.getInstance().
     */
    fun getInstance(): ZomatoLocationManager = this

    /**
     * One instance for the object's lifetime, shared by every reader of its flags and LiveData.
     */
    @JvmField
    val locationState = LocationState()

    /**
     * The listener is held weakly by LocationController and hears the next device fix or error.
     */
    fun requestLocation(listener: LocationUpdateListener) {
        // Registering before the refresh means a result delivered during the refresh still reaches
        // the listener.
        LocationHelper.getInstance().registerObserver(listener)
        LocationHelper.getInstance().refreshDeviceLocation()
    }

    fun removeListener(listener: LocationUpdateListener) {
        LocationHelper.getInstance().unregisterObserver(listener)
    }

    fun getSelectedLocation(): ZomatoLocation? = getZomatoLocation()

    fun getLocationErrorMessage(isError: Boolean): String? = LocationHelper.getPermissionMessage(isError)

    /**
     * What home reads about the location fetch: the last known coordinates, a location handed over
     * by login or splash, and the refresh flags.
     */
    class LocationState {
        val latitude: Double
            get() = ZomatoLocationManager.latitude
        val longitude: Double
            get() = ZomatoLocationManager.longitude
        // Login and Splash store their device fix in the location store.
        val loginLocation: Location?
            get() = LocationHelper.getInstance().locationStore.lastLocation
        val splashLocation: Location?
            get() = LocationHelper.getInstance().locationStore.cachedLocation
        var locationSelectedBeforeRefresh = false
        // Holds Void?, so observers only ever get null; each new value acts as a bare signal.
        val locationRefreshEvent = MutableLiveData<Void?>()
    }

    fun notifyActivityVisible(activity: Activity, showSettingsPrompt: Boolean) {
        ZomatoApp.instance.requestLocationPermission(activity, showSettingsPrompt)
    }

    fun refreshLocation(zomatoLocation: ZomatoLocation, source: String) {
        AppContextualParamsHelper.setLocationSource(source)
        AppContextualParamsHelper.lastParams = null
        val repo = HomeRepoProvider.getInstance()
        // The repo shows loading until LocationRefreshCallback sets success, or error on its
        // failure path.
        repo.setHomeData(Resource.loading())
        HomeDataFetcherImpl().fetchForLocation(zomatoLocation, LocationRefreshCallback(), source)
    }

    fun copyAndUpdateLocation(oldLocation: ZomatoLocation, source: String) {
        // Fields not copied here, such as addressId, keep their defaults from a new
        // ZomatoLocation. lat and lon come from the entity coordinates, and entityName becomes the
        // formatted display title.
        val location = ZomatoLocation()
        location.entityId = oldLocation.entityId
        location.entityType = oldLocation.entityType
        location.entityName = FormatHelper.formatTitle(oldLocation.displayTitle)
        location.entityLatitude = oldLocation.entityLatitude
        location.entityLongitude = oldLocation.entityLongitude
        location.city = oldLocation.city
        location.place = oldLocation.place
        location.isOrderLocation = oldLocation.isOrderLocation
        location.lat = oldLocation.entityLatitude
        location.lon = oldLocation.entityLongitude
        location.userDefinedLatitude = oldLocation.userDefinedLatitude
        location.userDefinedLongitude = oldLocation.userDefinedLongitude
        // The refresh starts before the ordering host hears of the selection. The host gets the
        // copy's fields, with a null entityTitle sent as "".
        refreshLocation(location, source)
        val locationHelper = OrderingUtils.orderingHost
        if (locationHelper != null) {
            locationHelper.onLocationSelected(
                location.addressId,
                location.latLng,
                location.entityTitle ?: "",
                location.displayTitle,
                location.displaySubtitle,
                location.entityName
            )
        }
    }

    fun fetchHomeData(zomatoLocation: ZomatoLocation, observer: LocationObserver?, source: String, saveLocation: Boolean) {
        AppContextualParamsHelper.setLocationSource(source)
        AppContextualParamsHelper.lastParams = null
        // Unlike refreshLocation, the repo is not set to loading here. The observer and
        // saveLocation go through to LocationResultCallback and the fetch.
        HomeDataFetcherImpl().fetchForLocation(zomatoLocation, LocationResultCallback(observer), source, saveLocation)
    }

    override fun updateLocation(zLocation: ZomatoLocation, showLoader: Boolean) {
        // applyCityChange runs after the base update and reads currentLocation at that point.
        super.updateLocation(zLocation, showLoader)
        applyCityChange()
    }

    override fun onLocationFound(loc : Location) {
        // hasLocation is set only while the tracker is tracking, but the fix reaches
        // onLocationChanged either way.
        if (listeners.tracking) {
            hasLocation = true
        }
        onLocationChanged(loc)
    }

    override fun onLocationError(s : String?) {
        // An error is forwarded only when the tracker is not tracking and no fix is held; for
        // example, tracking false with hasLocation true drops it.
        if (!listeners.tracking && !hasLocation) {
            super.onLocationError(s)
        }
    }

    /**
     * The home fetch gave no usable location: observers hear it as unavailable. The object's own
     * onLocationUnavailable (from LocationCallback) does nothing, so the base one is called.
     */
    fun onLocationFailed() {
        super.onLocationUnavailable()
    }

    /**
     * Left empty; as a registered tracker listener, this object gets these calls from the
     * broadcasts below and ignores them.
     */
    override fun onLocationFetching() { }
    override fun onLocationUnavailable() { }
    override fun onSettingsResolved() { }

    /**
     * Receives the home response to a device fix sent from handleLocation.
     */
    class LocationSuccessCallback : HomeDataCallback() {
        /**
         * On this path, base observers hear the location is unavailable, locationState becomes 5
         * and each tracker listener gets onLocationFetching.
         */
        override fun onHomeDataReceived(response: HomeData?) {
            ZomatoLocationManager.onLocationFailed()
            val app = ZomatoApp.instance
            app.locationState = 5
            for(listener in app.locationListener.listeners){
                listener.onLocationFetching()
            }
        }

        override fun onSuccess(response: HomeData) {
            val repo = HomeRepoProvider.getInstance()
            repo.setHomeData(Resource.success(response))
            // notAvailable is true when the response has a location; hasLocation is then cleared
            // and the location applied with the loader. Without a location, onLocationFailed
            // reports it unavailable.
            val notAvailable = response.location?.let {
                ZomatoLocationManager.hasLocation = false
                ZomatoLocationManager.updateLocation(it, true)
                true
            } ?: false
            if (!notAvailable) {
                ZomatoLocationManager.onLocationFailed()
            }
            // With a location, locationState becomes 3. Listeners get notifyError(true, null) if
            // its entityName is empty, and onLocationUnavailable each otherwise. With no location,
            // notifyError(true, null) is sent.
            if (!(response.location?.let {
                    ZomatoApp.instance.locationState = 3
                    ZomatoLocationManager.listeners.let { m ->
                        if (TextUtils.isEmpty(it.entityName)) {
                            m.notifyError(true, null)
                        } else {
                            for (listener in m.listeners) {
                                listener.onLocationUnavailable()
                            }
                        }
                    }
                    true
                } ?: false)) {
                ZomatoLocationManager.listeners.notifyError(true, null)
            }
            if (ZomatoLocationManager.isFirstLocationLoad){
                ZomatoLocationManager.isFirstLocationLoad = false
                val trackingBuilder = CustomEventMetric.TrackingEvent()
                trackingBuilder.eventName = "HomeLocationLoaded"
                trackingBuilder.placeId = LocationHelper.getPlace()?.placeId
                trackingBuilder.placeType = LocationHelper.getPlace()?.placeType
                // With no last location, the let gives null and toString turns it into the string
                // "null".
                trackingBuilder.verticalAccuracy = LocationHelper.getInstance().locationStore.lastLocation?.let { LocationHelper.getVerticalAccuracy(it) }.toString()
                trackingBuilder.locationEntityType = LocationHelper.getEntityType()
                JumboLogger.log(trackingBuilder.build())
            }
        }
    }

    /**
     * Reports the result of fetchHomeData to the given observer, which may be null.
     */
    class LocationResultCallback(val observer: LocationObserver?) : HomeDataCallback() {
        override fun onSuccess(response: HomeData) {
            // With a location, it applies the location, stores the data, tells the observer and
            // returns. Without a location, the data is not stored and onHomeDataReceived(null)
            // runs, which does nothing when the observer is null.
            response.location?.let {
                ZomatoLocationManager.updateLocation(it, true)

                val repo = HomeRepoProvider.getInstance()
                repo.setHomeData(Resource.success(response))

                if (observer != null) {
                    observer.onLocationUpdated(it)
                    return
                }
            }
            onHomeDataReceived(null)
        }

        override fun onHomeDataReceived(response: HomeData?) {
            observer?.onLocationUnavailable()
        }
    }

    class LocationRefreshCallback : HomeDataCallback() {
        override fun onSuccess(response: HomeData) {
            // Applied without the loader; home data is stored as success even when the response
            // has no location.
            response.location?.let { ZomatoLocationManager.updateLocation(it, false) }
            val repo = HomeRepoProvider.getInstance()
            repo.setHomeData(Resource.success(response))
        }

        override fun onHomeDataReceived(response: HomeData?) {
            val repo = HomeRepoProvider.getInstance()
            // Replaces the loading state that refreshLocation set with an error.
            repo.setHomeData(Resource.error())
        }
    }
}
