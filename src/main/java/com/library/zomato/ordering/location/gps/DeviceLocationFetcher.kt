package com.library.zomato.ordering.location.gps

import android.app.Activity
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationFlags
import com.library.zomato.ordering.utils.LocationAnalytics

/**
 * Class used to fetch Location from the Device GPS & listen for location updates.
 */
@Suppress("MissingPermission")
class DeviceLocationFetcher : LifecycleObserver {

    private val locations: ArrayList<Location?>
    private val locationRequest: LocationRequest
    private val handler = Handler()
    private val locationCallback: LocationCallback
    internal val config: LocationConfig
    internal var communicator: LocationCommunicator?
    private var lastState: Int = Int.MIN_VALUE
    private var locationClient: FusedLocationProviderClient? = null
    private val timeoutRunnable: Runnable
    private var isRequestingUpdates = false

    constructor(config: LocationConfig, communicator: LocationCommunicator?) {
        this.config = config
        this.communicator = communicator
        // Capacity matches maxSamples, the most samples kept before a selector picks one.
        locations = ArrayList(config.maxSamples)
        locationRequest = LocationRequest.create().apply {
            // With the default config (10000 ms, 10 samples) this is 10000 / 10 = 1000 ms.
            setInterval(config.timeoutMillis / config.maxSamples)
            // setting fastest interval
            setFastestInterval(config.timeoutMillis / config.maxSamples / 2)
            // setPriority rejects an unknown priority value.
            setPriority(config.priority)
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // process received locations
                for (location in locationResult.locations) {
                    // Stop reading this batch once a final result has been reported, so the
                    // communicator is not notified twice.
                    if (processLocation(location, false)) break
                }
            }
        }
        // Without a context the client stays null, and every fetch, update and fallback call below
        // is skipped; the init event records which case happened.
        communicator?.let {
            val context = it.getContext()
            if (null != context) {
                this.locationClient = LocationServices.getFusedLocationProviderClient(context)
            }
        }
        LocationAnalytics.trackDeviceLocationFetched(
            "init",
            communicator?.javaClass?.name ?: "null_communicator",
            if (locationClient != null) "location_client_init" else "location_client_null"
        )
        // Auto resume or pause the updates based on foreground or background
        if (config.observeLifecycle) ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // On timeout, any gathered samples go to the selectors; with none, the last known location
        // is tried only if location is enabled and permitted.
        timeoutRunnable = Runnable {
            stopUpdates(true)
            if (locations.isNotEmpty()) {
                pickLocation()
            } else {
                if (LocationController.isLocationEnabled() &&
                    LocationController.hasLocationPermission()
                ) {
                    // use last known location as a fallback for fetch location & notify timeout if it is null
                    locationClient?.lastLocation?.addOnSuccessListener { location ->
                        if (location != null) {
                            notifySuccess(location)
                        } else {
                            onTimeout()
                        }
                    }
                } else {
                    onTimeout()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onProcessResume() {
        // The flag is set only by the fetch flow; lifecycle pause and resume pass false so they
        // leave it untouched.
        if (isRequestingUpdates) {
            startUpdates(false)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onProcessStop() {
        if (isRequestingUpdates) {
            stopUpdates(false)
        }
    }

    /**
     * Checks the device location settings and fetches the current location once they are satisfied.
     */
    fun requestLocationSettings(activity: Activity) {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(builder.build())
        task.addOnSuccessListener { fetchCurrentLocation() }
        task.addOnFailureListener { communicator?.onLocationStopped() }
    }

    /**
     * Method used to check if the location exists, If not fetch from get location via location request.
     */
    fun fetchCurrentLocation() {
        communicator?.onFetchStarted()
        // Drops samples left from an earlier run so they are not mixed into this one.
        locations.clear()
        // get location is used to get last known location
        // if it is not null and satisfy the config we should use it
        locationClient?.lastLocation?.addOnSuccessListener {
            // Passing true lets an unusable last known location start live updates.
            processLocation(it, true)
        }?.addOnFailureListener {
            // A failed lookup is treated like a missing last known location.
            processLocation(null, true)
        }
    }

    /**
     * Checks if more locations are required? this is used to fetch n-samples of locations
     */
    private fun needsMoreLocations(): Boolean {
        return locations.size < config.maxSamples
    }

    /**
     * called when timeout is trigged.
     */
    private fun onTimeout() {
        LocationAnalytics.trackDeviceLocationFetched(
            "on_timeout",
            communicator?.javaClass?.name ?: "null_communicator",
            ""
        )
        communicator?.onLocationTimeout()
    }

    /**
     * Uses configured selectors to find a best location from the available options.
     * In case location is not found error message is notified to listener.
     */
    private fun pickLocation() {
        var responseLocation: Location? = null
        // Selectors are tried in order and the first non-null result wins; null or empty selectors
        // always end in notFoundMessage.
        config.selectors?.let {
            for (selector in it) {
                responseLocation = selector.select(locations)
                if (responseLocation != null) break
            }
        }

        responseLocation?.let {
            notifySuccess(it)
        } ?: notifyError(config.notFoundMessage)
    }

    /**
     * validates the location on basis of the given config. A valid location is notified to the
     * listener, otherwise more samples are collected and filtered through selectors.
     */
    private fun processLocation(fetchedLocation: Location?, shouldStartUpdates: Boolean): Boolean {
        var finalLocation: Boolean = true
        // If the validator accepts null, updates stop and the communicator gets no callback.
        if (config.locationValidator.isValid(fetchedLocation)) {
            stopUpdates(true)
            fetchedLocation?.let {
                notifySuccess(it)
            }
        } else if (needsMoreLocations()) {
            // Null samples are not stored, so they never count toward maxSamples.
            fetchedLocation?.let { locations.add(it) }
            when {
                // Updates start only from the last known location path; from the callback they are
                // already running.
                needsMoreLocations() && shouldStartUpdates -> startUpdates(true) // More locations needed, hence start updates.
                !needsMoreLocations() -> {
                    // We have reached our desired limit to collect number of locations, hence stop updates.
                    stopUpdates(true)
                    pickLocation()
                    // True tells the callback loop to stop reading the rest of its batch.
                    return true
                }
            }
            // False only when more samples are still needed.
            finalLocation = false
        } else {
            stopUpdates(true)
            pickLocation()
        }
        return finalLocation
    }

    /**
     * Notifies the error message to listener
     */
    internal fun notifyError(message: String?) {
        LocationAnalytics.trackDeviceLocationFetched(
            "on_error",
            communicator?.javaClass?.name ?: "null_communicator",
            message ?: ""
        )
        communicator?.onLocationError(message)
        locations.clear()
    }

    /**
     * Notifies the success to listener
     */
    private fun notifySuccess(location: Location) {
        LocationAnalytics.trackDeviceLocationFetched(
            "on_success",
            communicator?.javaClass?.name ?: "null_communicator",
            location.latitude.toString() + "," + location.longitude.toString() + "," + location.accuracy
        )
        communicator?.onLocationFetched(location)
        // Clears samples so the next fetch starts from an empty list.
        locations.clear()
    }

    /**
     * Starts to listen for location updates from fused location provider within required time.
     */
    private fun startUpdates(isResumedFromLifecycle: Boolean) {
        // A lifecycle resume passes false, keeping the flag as the fetch flow left it.
        if (isResumedFromLifecycle) isRequestingUpdates = true
        // LocationConfig replaces a non-positive timeout with 10000, so this condition holds for
        // any config built through it.
        // setExpirationDuration rejects a duration that is not greater than 0.
        locationRequest.setExpirationDuration(config.timeoutMillis)
        locationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        // Each start posts a full new timeout, so resuming after a stop restarts the wait from
        // zero.
        handler.postDelayed(timeoutRunnable, config.timeoutMillis.toLong())
        LocationFlags.isLocationFetchInProgress = true
    }

    /**
     * Stops listening for location updates without any expected result.
     */
    fun stopUpdates(isStopTriggeredFromLifecycle: Boolean) {
        if (isStopTriggeredFromLifecycle) isRequestingUpdates = false
        locationClient?.removeLocationUpdates(locationCallback)
        // Removing the pending timeout keeps a finished fetch from also reporting a timeout.
        handler.removeCallbacks(timeoutRunnable)
        LocationFlags.isLocationFetchInProgress = false
    }

    companion object
}
