/*
 * Acts as a periodic task condition whose checks both always return true. Its real work is a side
 * effect: it logs a PeriodicBackgroundTaskTriggered event stamped with the stored last app start
 * time, then schedules a logger sync after a random delay.
 */
package com.application.zomato.app.tasks

import com.library.zomato.commonskit.periodicTasks.PeriodicTaskCondition
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.SharedPrefs
import kotlin.random.Random

class AppStartAnalyticsTask : PeriodicTaskCondition {

    override fun shouldRunTask(jobSource: String): Boolean {
        val millis = SharedPrefs.getLong("last_app_start_time", -1L)
        // Milliseconds become whole seconds, and the -1 sentinel for a missing value is kept, so
        // it logs as "-1".
        val inSeconds: Long = if (millis != -1L) {
            millis / 1000
        } else {
            millis
        }
        val trackingEvent = CustomEventMetric.TrackingEvent()
        trackingEvent.eventName = "PeriodicBackgroundTaskTriggered"
        trackingEvent.timestamp = inSeconds.toString()
        JumboLogger.logEvent(trackingEvent.build())
        try {
            // Delay up to a randomly chosen bound below 600
            val randomDelay = Random.nextInt(1, Random.nextInt(1, 600) + 1)
            JumboLogger.scheduleSync(randomDelay)
        } catch (e: Exception) {
            // Falls back to an immediate sync if either random call throws.
            JumboLogger.scheduleSync(0)
        }

        return true
    }

    override fun shouldRun(): Boolean {
        return true
    }
}
