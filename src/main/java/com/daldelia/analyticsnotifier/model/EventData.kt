/*
 * Holds one recorded event: its name, attribute map, destinations, highlighted keys, mutable
 * timestamp and optional global properties.
 */
package com.daldelia.analyticsnotifier.model

data class EventData<K, V>(
    val eventName: String,
    val analyticMap: MutableMap<K, V>,
    val destinationList: Collection<String>?,
    val importantKeys: Set<K>?,
    var timeStamp: String,
    val globalProperties: Map<String, Map<String, Any?>>? = null
)
