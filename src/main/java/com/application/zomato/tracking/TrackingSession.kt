/*
 * Holds an INITIAL_FLAG value of 0 that Java sees as a static field, with an init block that runs
 * once when the companion object is first loaded.
 */
package com.application.zomato.tracking

import com.application.zomato.app.ZomatoApp
import java.util.UUID

class TrackingSession {
    companion object {
        @JvmField
        val INITIAL_FLAG: Int = 0

        init {
            ZomatoApp.instance;

            val currentTrackingSession = UUID.randomUUID().toString()
            currentTrackingSession.replace("-", "")


            var currentTime = System.currentTimeMillis()
        }
    }
}
