/*
 * Handles real-time remote config pushes: each update activates the fetched values on the helper's
 * shared instance and logs the changed keys, while each failure logs its message and code under
 * the same event name.
 */
package com.zomato.feature

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric

class RemoteConfigUpdateListener constructor(private val helper: FirebaseRemoteConfigHelper): ConfigUpdateListener{
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // Activation makes the fetched values visible to getters; without it, reads keep returning
        // the previously active values.
        helper.remoteConfig.activate()
        val trackingEvent = CustomEventMetric.TrackingEvent()
        trackingEvent.eventName = "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
        trackingEvent.action = "FIREBASE_HELPER_DYNAMIC_UPDATE_SUCCESS"
        // Keys a and b give the label "a,b".
        trackingEvent.label = configUpdate.updatedKeys.joinToString(",")
        JumboLogger.logEvent(trackingEvent.build())
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        val trackingEvent = CustomEventMetric.TrackingEvent()
        trackingEvent.eventName = "ENAME_FIREBASE_CONFIG_HELPER_FETCH"
        trackingEvent.action = "FIREBASE_HELPER_DYNAMIC_UPDATE_FAILURE"
        // Falls back to an empty label when the exception has no message.
        trackingEvent.label = error.message ?: ""
        trackingEvent.value = error.code.toString()
        JumboLogger.logEvent(trackingEvent.build())
    }
}
