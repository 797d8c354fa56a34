package com.zomato.ui.android.tracker

import com.zomato.commons.common.AnalyticEvent

/**
 * Reports an error message shown or met by the UI as a Firebase event.
 */
object UiTracker {

    @JvmStatic
    fun trackErrorMessage(errorMessage: String?) {
        EventTracker.trackEvent(
            AnalyticEvent.Builder()
                .setEventName("error_message")
                .setEventData(hashMapOf("message" to errorMessage.orEmpty()))
                .setFirebase(true)
                .build()
        )
    }
}
