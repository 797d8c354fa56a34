/*
 * Loads the last saved location from shared preferences and blocks the caller until it is read or
 * abandoned. The stored JSON is parsed with Gson into a TrimmedLocation, the parse time is logged
 * as a metric, and the result is converted into a ZomatoLocation. The global first-launch and
 * logged-in flags decide whether the cache is read at all. Any failure resets both flags and
 * yields null.
 */
package com.library.zomato.ordering.location.internal

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.GlobalStateHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

fun getZomatoLocationFromCache(): ZomatoLocation? {
    var location: ZomatoLocation? = null

    // runBlocking holds the calling thread while the read and parse run on the IO dispatcher, and
    // withTimeout caps that work at 2500 ms.
    runBlocking(Dispatchers.IO) {
        try {
            withTimeout(2500) {
                try {
                    // The cache is read only after the first launch or for a logged-in user; for
                    // example, a first launch while logged out skips it, returns null and leaves
                    // the flag true.
                    if (!GlobalStateHandler.isFirstLaunch || GlobalStateHandler.isLoggedIn) {
                        GlobalStateHandler.isFirstLaunch = false
                        val locationString = SharedPrefs.getString(
                            "cached_zomato_location_v2",
                            null
                        )
                        // A missing or empty preference returns null without logging the parsing
                        // metric.
                        if (locationString != null && locationString.isNotEmpty()) {
                            val startParsingTime = System.currentTimeMillis()
                            val trimmedLocation =
                                ZomatoNetworkHelper.getGson().fromJson(
                                    locationString,
                                    TrimmedLocation::class.java
                                )
                            val endParsingTime = System.currentTimeMillis()
                            CustomEventMetric.TrackingEvent().apply {
                                key = "cached_location_gson_parsing_time"
                                value = (endParsingTime - startParsingTime).toString()
                                JumboLogger.logEvent(build())
                            }
                            // Gson returns null when the stored text is a JSON null literal, so
                            // location stays null then.
                            if (trimmedLocation != null) {
                                location =
                                    ZomatoLocation.fromTrimmedLocation(
                                        trimmedLocation
                                    )
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // Restores the first-launch, logged-out state, so the next call reads the
                    // cache only once either flag is changed elsewhere.
                    GlobalStateHandler.isFirstLaunch = true
                    GlobalStateHandler.isLoggedIn = false
                    CrashReporter.logException(exception)
                    location = null
                }
            }
        } catch (exception: Exception) {
            // Catches what escapes withTimeout itself and applies the same reset as the inner
            // handler.
            GlobalStateHandler.isFirstLaunch = true
            GlobalStateHandler.isLoggedIn = false
            CrashReporter.logException(exception)
            location = null
        }
    }

    return location
}
