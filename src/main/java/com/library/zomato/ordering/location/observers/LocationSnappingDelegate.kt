/*
 * Logs a device location sample for the cart, menu or crystal screen. create builds a delegate
 * only on first launch, and as a lifecycle observer it starts a fetch in onCreate with a
 * SnappingConfig chosen from the accuracy preference. SnappingFilter stores each sample in
 * locations, and SnappingCallbacks passes results to reportSnapping, which logs the event and sets
 * the source's companion flag. onDestroy reports the best stored sample if none was reported, then
 * stops the fetcher. Once a source's flag is set, later delegates for it neither fetch nor report.
 */
package com.library.zomato.ordering.location.observers

import android.app.Activity
import android.location.Location
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.gps.DeviceLocationFetcher
import com.library.zomato.ordering.location.gps.LocationConfig
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.helpers.CommonExtensions
import java.lang.ref.WeakReference

class LocationSnappingDelegate private constructor(
        activity: Activity,
        val source: LocationSnappingSource,
        private val snappingConfigs: List<ZomatoLocation.SnappingConfig>?
) : DefaultLifecycleObserver {

    /**
     * Held weakly so the delegate does not keep the activity alive; if cleared before onCreate no
     * fetcher is started, and SnappingCallbacks.getContext then throws.
     */
    var activityRef: WeakReference<Activity> = WeakReference(activity)
    var locations = arrayListOf<Location?>()
    private var locationFetcher: DeviceLocationFetcher? = null

    /**
     * Logs the sample, or null fields plus an error, and marks this delegate's source handled so
     * that shouldSnap turns false for every delegate of that source.
     */
    fun reportSnapping(location: Location?, source: String?, error: String?) {
        JumboLogger.logEvent(
            CustomEventMetric.builder().apply {
                eventName = "LocationSnappingConfigUpdates"
                var1 = source
                var2 = "${location?.accuracy}"
                var3 = "${location?.latitude}"
                var4 = "${location?.longitude}"
                var5 = "${location?.time}"
                var6 = error
            }.build()
        )

        // The parameter source shadows the property, so this.source is needed to reach the enum.
        when(this.source) {
            LocationSnappingSource.CART -> { cartHandled = true }
            LocationSnappingSource.MENU -> { menuHandled = true }
            LocationSnappingSource.CRYSTAL -> { crystalHandled = true }
        }
    }

    private fun shouldSnap(): Boolean {
        return when (source) {
            LocationSnappingSource.CART -> !cartHandled
            LocationSnappingSource.MENU -> !menuHandled
            LocationSnappingSource.CRYSTAL -> !crystalHandled
        }
    }

    override fun onPause(owner: LifecycleOwner) {}

    // GUESS: the r8-named hook that starts the fetch is onCreate (once per screen, undone in
    // onDestroy); the two empty ones are onPause and onResume.
    override fun onCreate(owner: LifecycleOwner) {
        if (shouldSnap()) {
            // The accuracy preference selects the snapping config; with no matching config, or
            // with location not ready, nothing is fetched.
            val status = LocationController.LocationHelper.getInstance().accuracyPreference.toInt()
            val statusConfig = ZomatoLocation.GPSSnappingConfig.findSnappingConfig(status, snappingConfigs)
            if (statusConfig != null && LocationController.LocationHelper.isLocationReady()) {
                // Falls back to 10 seconds when the config gives no time.
                val delay: Long = statusConfig.time ?: 10000L
                val helper: LocationController = LocationController.LocationHelper.getInstance()
                val communicator = SnappingCallbacks(this)

                activityRef.get()?.let {
                    // Priority 100 is the high-accuracy request priority; one retry.
                    locationFetcher = helper.createDeviceLocationFetcher(
                            it, communicator, LocationConfig(
                            maxSamples = 10,
                            timeoutMillis = delay,
                            priority = 100,
                            retryCount = 1,
                            locationValidator = SnappingFilter(this, statusConfig),
                            selectors = listOf(LocationAccuracyPicker()),
                            notFoundMessage = "locationNotFetchedFromSystem"
                    ))
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    class SnappingAccuracyComparator: java.util.Comparator<Location?> {
        override fun compare(o1: Location?, o2: Location?): Int {
            // nullsLast puts null after any value, so a null Location sorts last.
            return nullsLast<Float>().compare(o1?.accuracy, o2?.accuracy)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Reports the most accurate of the collected locations
        val selected = locations.sortedWith(SnappingAccuracyComparator()).takeIf { it.isNotEmpty() }?.let { CommonExtensions.getOrNull(0, it) }
        // False when a callback already reported, which avoids a second event for this source.
        if (shouldSnap()) {
            reportSnapping(selected, "${source}", null)
        }
        // Stopping the fetcher and clearing its communicator drops its link to SnappingCallbacks
        // and so to this delegate.
        locationFetcher?.stopUpdates(true)
        locationFetcher?.communicator = null
        locationFetcher = null
    }

    enum class LocationSnappingSource {
        CART,
        MENU,
        CRYSTAL,
    }

    companion object {
        var cartHandled: Boolean = false
        var menuHandled : Boolean = false

        var crystalHandled: Boolean = false

        /**
         * Returns null unless an action listener exists and reports first launch.
         */
        fun create(activity: Activity, source: LocationSnappingSource, configs: List<ZomatoLocation.SnappingConfig>?): LocationSnappingDelegate? {
            OrderingUtils.actionListener?.takeIf {
                    it.isFirstLaunch()
            }?.let {
                return LocationSnappingDelegate(activity, source, configs)
            }
            return null
        }
    }
}
