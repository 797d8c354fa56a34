/*
 * Measures how often and how far rider location updates arrive while the screen is started, and on
 * stop reports summary rates plus a JSON dump of the raw samples. Location updates come in on the
 * main thread through the view model's LiveData observer registered in init. A Timer started in
 * onStart samples polling, shimmer and network state on its own thread. onStop cancels the timer,
 * records the start–stop interval, submits the report once enough timer samples exist and clears
 * the per-session lists. The stopped flag and the lock on timerPings keep the timer thread from
 * appending after a stop.
 */
package com.zomato.crystal.util

import android.text.format.DateUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.communicator.TextPayloadListener.TextPayloadListenerDefaults
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.viewmodel.CrystalViewModelContract
import com.zomato.ui.lib.data.map.Coordinates
import java.util.ConcurrentModificationException
import java.util.Timer
import java.util.TimerTask

/**
 * Registers itself with the lifecycle on construction; if viewModel is null, no location updates
 * are observed and only timer state is kept.
 */
class RiderMovementTracker(
    private var viewModel: CrystalViewModelContract?,
    private var lifecycleOwner: LifecycleOwner,
) : LifecycleObserver {
    private var lastLatLng: ZLatLng? = null
    private var lastPingTime: Long? = null
    private var avgPingInterval: Double? = null
    private var avgDistance: Double? = null
    private var pingCount = 0
    /**
     * Volatile because the Timer thread increments it and onStop reads it; it is never reset, so
     * it accumulates across start–stop cycles.
     */
    @Volatile
    private var timerPingCount = 0
    @Volatile
    private var onlineTimerPingCount = 0

    private var timer: Timer? = null
    @Volatile
    private var stopped = true

    /**
     * Names the list appended most recently and when; it is serialized only into the failure
     * report.
     */
    private var lastModified: LastModifiedListDTO? = null

    private var startTime: Long? = null

    private val riderPings = arrayListOf<RiderPingTrackingDTO>()
    private val timerPings = arrayListOf<TimerPingTrackingDTO>()
    private val startStopIntervals = arrayListOf<StartStopIntervalTrackingDTO>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        viewModel?.getLocationLiveData()?.observe(lifecycleOwner, LiveDataEventObserver { newLatLng: ZLatLng ->
            // track ping interval
            lastPingTime?.let { lastPing ->
                val newInterval = System.currentTimeMillis() - lastPing
                // Running mean weighted by pingCount: an average of 2000 ms over 3 pings plus a
                // new 4000 ms gap gives (2000*3+4000)/4 = 2500. The first measured interval seeds
                // the average directly.
                avgPingInterval = avgPingInterval?.let { currentAvg ->
                    ((currentAvg * pingCount) + newInterval) / (pingCount + 1)
                } ?: newInterval.toDouble()
                lastPingTime = System.currentTimeMillis()
            } ?: run {
                lastPingTime = System.currentTimeMillis()
            }

            // track rider moving
            lastLatLng?.let { lastRiderPos ->
                // great-circle distance by the spherical law of cosines
                val lngDelta = lastRiderPos.longitude - newLatLng.longitude
                val sinProduct = Math.sin(GeoUtils.toRadians(newLatLng.latitude)) *
                    Math.sin(GeoUtils.toRadians(lastRiderPos.latitude))
                val cosProduct = Math.cos(GeoUtils.toRadians(newLatLng.latitude)) *
                    Math.cos(GeoUtils.toRadians(lastRiderPos.latitude))
                // coerceIn keeps the acos argument within [-1, 1], since rounding on equal or
                // nearly equal points can push it just past 1 and make acos return NaN. The angle
                // is then turned into degrees and scaled by fixed factors.
                val newDistance = Math.acos((Math.cos(GeoUtils.toRadians(lngDelta)) * cosProduct + sinProduct).coerceIn(-1.0, 1.0)) *
                    180.0 / Math.PI * 69.09 * 1000
                avgDistance = avgDistance?.let { currentAvg ->
                    ((currentAvg * pingCount) + newDistance) / (pingCount + 1)
                } ?: newDistance
                lastLatLng = newLatLng
            } ?: run {
                lastLatLng = newLatLng
            }
            // Incremented after both averages are updated, so those formulas see the count of
            // earlier pings.
            pingCount++

            riderPings.add(RiderPingTrackingDTO(System.currentTimeMillis(), Coordinates(newLatLng.latitude, newLatLng.longitude)))
            lastModified = LastModifiedListDTO("riderPingList", System.currentTimeMillis())
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
        timer?.cancel()
        // Set after cancel so that a task already running skips its append under the timerPings
        // lock.
        stopped = true
        timer?.purge()
        timer = null
        viewModel = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // A new Timer is made on every start, because a cancelled java.util.Timer throws on any
        // further schedule call.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Samples count only while polling is enabled, so time with polling off does not
                // lower the rates.
                if (viewModel?.isPollingEnabled() == true) {
                    timerPingCount++
                    val shimmerShowing = viewModel?.isShimmerShowing() ?: false
                    if (shimmerShowing) {
                        onlineTimerPingCount++
                    }
                    synchronized(timerPings) {
                        // Checked under the same lock that onStop uses to copy and clear, so after
                        // a stop no sample is added to the cleared list.
                        if (!stopped) {
                            timerPings.add(TimerPingTrackingDTO(System.currentTimeMillis(), shimmerShowing, NetworkUtils.isNetworkConnected()))
                            lastModified = LastModifiedListDTO("timerPingList", System.currentTimeMillis())
                        }
                    }
                }
            }
        }, 5 * DateUtils.SECOND_IN_MILLIS, 10 * DateUtils.SECOND_IN_MILLIS)
        // The first tick runs 5 s after scheduling and then every 10 s.
        stopped = false
        startTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Throws(InitializationException::class)
    fun onStop() {
        timer?.cancel()
        stopped = true
        startTime?.let { stTime ->
            startStopIntervals.add(StartStopIntervalTrackingDTO(stTime, System.currentTimeMillis()))
            lastModified = LastModifiedListDTO("startStopIntervalList", System.currentTimeMillis())
        }

        // Needs at least three counted samples, which is about 25 s of polling time (5 s, 15 s, 25
        // s). The counter carries over between sessions.
        if (timerPingCount > 2) {
            try {
                val pageId = viewModel?.getPageId() ?: ""
                // For example, 3 shimmer samples out of 6 give "0.50", and 12 location pings over
                // 6 samples give a pingRate of "2.00".
                val onlineRate = formatTwoDecimals(onlineTimerPingCount.toDouble() / timerPingCount.toDouble())
                val pingRate = formatTwoDecimals(pingCount.toDouble() / timerPingCount.toDouble())
                val pingInterval = formatTwoDecimals((avgPingInterval ?: 0.0))
                val jumpDistance = formatTwoDecimals((avgDistance ?: 0.0))
                // timerPings is copied under its lock because the timer thread may still be
                // running. riderPings and startStopIntervals are passed as they are.
                val payload =
                    OrderTrackingSDK.orderTracking.toJsonString(
                        RiderTrackingDTO(
                            riderPings,
                            synchronized(timerPings) { ArrayList(timerPings) },
                            viewModel?.getSavedItemIds(),
                            startStopIntervals
                        )
                    )
                TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                    OrderTrackingSDK.orderTracking,
                    "riderMovementTracking",
                    pageId,
                    onlineRate,
                    pingRate,
                    pingInterval,
                    jumpDistance,
                    payload
                )
            } catch (e: ConcurrentModificationException) {
                // If serialization hits a concurrent modification, the report sends the exception
                // class, the current time and the last-modified marker in its place.
                TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking,
                    "riderTrackingFailure",
                    viewModel?.getPageId() ?: "",
                    e.javaClass.name,
                    System.currentTimeMillis().toString(),
                    lastModified?.let { OrderTrackingSDK.orderTracking.toJsonString(it) } ?: "")
            }
        }

        // The lists are cleared whether or not a report was sent, while the counters and averages
        // carry on.
        riderPings.clear()
        synchronized(timerPings) { timerPings.clear() }
        startStopIntervals.clear()
        viewModel?.startPolling()

        // Cleared so that the first ping of the next session does not measure a distance or
        // interval across the stopped period.
        lastLatLng = null
        lastPingTime = null
    }

    companion object {

        /**
         * String.format uses the default locale, so the decimal separator follows the device
         * settings.
         */
        private fun formatTwoDecimals(value: Double): String = "%.2f".format(value)
    }
}
