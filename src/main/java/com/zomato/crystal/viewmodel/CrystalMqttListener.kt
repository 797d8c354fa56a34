/*
 * Reports each connection status change from the connection listener as a tracking event, with the
 * status string carried in the event's url field.
 */
package com.zomato.crystal.viewmodel

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.mqtt.ConnectionListener

class CrystalMqttListener :
    ConnectionListener {
    override fun onConnectionChanged(connectionStatus: String) {
        JumboLogger.logEvent(CustomEventMetric.TrackingEvent().apply {
            url = connectionStatus
        }.build())
    }

}
