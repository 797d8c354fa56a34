/*
 * Handles a failed last-location fetch by telling the listener the location is unavailable and
 * logging how long the attempt took.
 */
package com.zomato.chatsdk.utils

import com.google.android.gms.tasks.OnFailureListener
import com.library.zomato.ordering.utils.ChatEventTracker

class LastLocationFailureListener(val lastLocationListener: LocationUtils.LastLocationListener, val fetchStartTime: Long) : OnFailureListener{
    override fun onFailure(exception: Exception) {
        lastLocationListener.onLocationUnavailable()
        val currentTime = System.currentTimeMillis()
        // time_taken is the number of milliseconds since fetchStartTime; for example, a start of
        // 1000 and a current time of 1450 give "450".
        ChatEventTracker.TRACKER
            .trackNamedEvent(
                "LOCATION_LAST_LOCATION_FETCH_FAILED",
                mapOf(
                    "time_taken" to "${currentTime-fetchStartTime}"
                ))
    }
}
