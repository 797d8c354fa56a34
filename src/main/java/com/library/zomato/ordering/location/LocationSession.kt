package com.library.zomato.ordering.location

import com.zomato.commons.helpers.CommonExtensions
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
    }
}
