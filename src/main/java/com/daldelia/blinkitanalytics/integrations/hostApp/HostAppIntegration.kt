package com.daldelia.blinkitanalytics.integrations.hostApp

import com.daldelia.blinkitanalytics.base.AnalyticsTracker
import com.daldelia.blinkitanalytics.base.Destination
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.identification.Identification
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import java.util.HashMap

/**
 * Hands events to the host app's own tracker through the analytics delegate. The host keeps its
 * own user identity and queue, so identify, flush and reset have nothing to do here. With no
 * delegate set, events are dropped.
 */
class HostAppIntegration : AnalyticsTracker {

    override fun track(eventName: String, properties: Map<*, *>, identificationManager: IdentificationManager) {
        send(eventName, properties)
    }

    override fun trackWithMap(localEventName: String?, await: HashMap<*, *>?, instance: IdentificationManager?) {
        localEventName ?: return
        send(localEventName, await ?: emptyMap<Any?, Any?>())
    }

    private fun send(eventName: String, properties: Map<*, *>) {
        val params = HashMap<String, Any?>()
        properties.forEach { (key, value) -> key?.let { params[it.toString()] = value } }
        CalvizoAnalyticsLib.delegate?.trackEvent(eventName, params)
    }

    override fun flush() {}

    override fun setListener(analyticsIdentifier: Identification) {}

    override fun key(): String = Destination.HOSTAPP.name

    override fun reset() {}
}
