/*
 * Process-wide map from string keys to EventData. The event list adapter reads it through
 * getEventData, which returns null for an unknown key.
 */
package com.daldelia.analyticsnotifier.singletons

import com.daldelia.analyticsnotifier.model.EventData

object EventDataStore {
    val eventDataMap: HashMap<String, EventData<Any?, Any?>> = HashMap()

    fun getEventData(key: String) = eventDataMap[key]
}
