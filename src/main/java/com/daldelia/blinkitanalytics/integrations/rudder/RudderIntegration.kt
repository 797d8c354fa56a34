package com.daldelia.blinkitanalytics.integrations.rudder

import android.content.Context
import com.daldelia.blinkitanalytics.base.AnalyticsTracker
import com.daldelia.blinkitanalytics.base.Destination
import com.daldelia.blinkitanalytics.identification.Identification
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import java.util.HashMap

/**
 * Stand-in for the Rudder analytics destination: the RudderStack SDK and its server are not served here,
 * so this tracker accepts the events under the RUDDER key and sends them nowhere.
 */
class RudderIntegration(context: Context) : AnalyticsTracker {

    override fun track(eventName: String, properties: Map<*, *>, identificationManager: IdentificationManager) {}

    override fun trackWithMap(localEventName: String?, await: HashMap<*, *>?, instance: IdentificationManager?) {}

    override fun flush() {}

    override fun setListener(analyticsIdentifier: Identification) {}

    override fun key(): String = Destination.RUDDER.name

    override fun reset() {}
}
