/*
 * Declares the contract each analytics backend implements: sending events, flushing, resetting,
 * taking an identification listener and reporting a string key.
 */
package com.daldelia.blinkitanalytics.base

import com.daldelia.blinkitanalytics.identification.Identification
import com.daldelia.blinkitanalytics.identification.IdentificationManager

import java.util.HashMap

interface AnalyticsTracker {
    fun track(eventName: String, properties: Map<*, *>, identificationManager: IdentificationManager)
    /**
     * Unlike track, every argument here may be null.
     */
    fun trackWithMap(localEventName: String?, await: HashMap<*, *>?, instance: IdentificationManager?)
    fun flush()
    fun setListener(analyticsIdentifier: Identification)
    fun key(): String
    fun reset()
}
