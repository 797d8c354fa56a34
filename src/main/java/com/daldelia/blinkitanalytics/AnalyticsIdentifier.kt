/*
 * A Flushable that, on each flush, passes the IdentificationManager object to
 * AnalyticsManager.identify.
 */
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.identification.IdentificationManager
import com.daldelia.blinkitanalytics.identification.interfaces.Flushable

class AnalyticsIdentifier : Flushable {
    override fun flush() {
        AnalyticsManager.identify(IdentificationManager)
    }
}
