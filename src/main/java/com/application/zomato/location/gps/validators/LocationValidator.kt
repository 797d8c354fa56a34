/*
 * Judges whether a GPS fix is usable and keeps counts of rejected fixes for performance reporting.
 * isValid accepts a non-null fix that isFresh finds no older than five minutes and whose accuracy
 * radius lies between 0 and 200 inclusive. Each rejection by age or accuracy raises a shared
 * counter and logs an InvalidLocationEvent carrying the offending value. reportResult sends both
 * counters and the success flag to the perf traces and then resets them, so counts gather from one
 * report to the next.
 */
package com.application.zomato.location.gps.validators

import android.location.Location
import android.os.Build
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.gps.LocationValidator as LocationValidityChecker
import com.zomato.commons.perftrack.PerfTraceManager

class LocationValidator : LocationValidityChecker {

    override fun isValid(location: Location?): Boolean {
        // A null fix or a stale fix returns false without checking accuracy, so only fresh fixes
        // can add to accuracyInvalidCount.
        var result = false
        if (location != null) {
            val time = location.time
            if (isFresh(time)) {
                val accuracy = location.accuracy
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    LocationController.LocationHelper.isFineLocationGranted()
                }
                // The range is inclusive: accuracy 200.0 passes, while 200.5 or any negative value
                // fails and is logged.
                if (accuracy in 0.0..200.0) {
                    result = true
                } else {
                    accuracyInvalidCount += 1
                    val customEventMetric = CustomEventMetric.create()
                    customEventMetric.eventName = INVALID_LOCATION_EVENT
                    customEventMetric.key = ACCURACY_KEY
                    customEventMetric.value = accuracy.toString()
                    JumboLogger.logEvent(customEventMetric.build())
                }
            }
        }
        return result
    }

    companion object {
        private const val INVALID_LOCATION_EVENT = "InvalidLocationEvent"
        private const val TIME_KEY = "time"
        private const val ACCURACY_KEY = "accuracy"
        private const val TIME_INVALID_COUNT_KEY = "timeInvalidCount"
        private const val ACCURACY_INVALID_COUNT_KEY = "accuracyInvalidCount"
        private const val LOCATION_SUCCESS_KEY = "locationSuccess"
        /**
         * Companion-level state shared by all instances and by the selectors that call isFresh, so
         * every caller adds to the same totals.
         */
        private var timeInvalidCount = 0
        private var accuracyInvalidCount = 0

        fun reportResult(event: String, success: Boolean) {
            val hashMap = hashMapOf(
                TIME_INVALID_COUNT_KEY to timeInvalidCount.toString(),
                ACCURACY_INVALID_COUNT_KEY to accuracyInvalidCount.toString(),
                LOCATION_SUCCESS_KEY to success.toString()
            )
            // Both trace systems receive the same three values, read as strings from the one map.
            PerfTraceManager.stopTrace(event, hashMap)
            JumboPerfTrace.endTrace(
                event,
                hashMap[TIME_INVALID_COUNT_KEY].toString(),
                hashMap[ACCURACY_INVALID_COUNT_KEY].toString(),
                hashMap[LOCATION_SUCCESS_KEY].toString(),
                )
            // Counters are cleared only here, after reporting, and the next trace then starts from
            // zero.
            timeInvalidCount = 0
            accuracyInvalidCount = 0
        }

        fun isFresh(time: Long): Boolean {
            val timeDuration = System.currentTimeMillis() - time
            // Example: a fix taken six minutes ago gives 360000 ms, which is more than 300000, so
            // it is stale. A fix exactly five minutes old, or one with a future timestamp, counts
            // as fresh.
            if (timeDuration > 5 * 60 * 1000 /*5 minutes in millis*/) {
                timeInvalidCount += 1
                val customEventMetric = CustomEventMetric.create()
                customEventMetric.eventName = INVALID_LOCATION_EVENT
                customEventMetric.key = TIME_KEY
                customEventMetric.value = timeDuration.toString()
                JumboLogger.logEvent(customEventMetric.build())
                return false
            }
            return true
        }
    }
}
