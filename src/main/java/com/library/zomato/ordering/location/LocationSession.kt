package com.library.zomato.ordering.location

import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.SharedPrefs
import java.util.UUID

/**
 * sessionId stays null until resetSessionId runs. Each reset replaces it with a new random UUID.
 */
class LocationSession {

    companion object {
        @JvmField
        var sessionId: String? = null

        fun getSessionId(): String {
            return CommonExtensions.orEmpty(sessionId)
        }

        fun resetSessionId() {
            sessionId = UUID.randomUUID().toString()
        }

        /**
         * The last device location stored by the location manager, as "latitude,longitude" (the
         * form location events carry, see Splash); empty when none is stored yet.
         */
        fun getLocationInfo(): String {
            val latitude = SharedPrefs.getString("lat1", "")
            val longitude = SharedPrefs.getString("lon1", "")
            return if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) "" else "$latitude,$longitude"
        }
    }
}
