/*
 * The open base of ActionEvent and ErrorEvent, tagged as a track event, whose merged attribute map
 * is fixed when the event is made.
 */
package com.daldelia.blinkitanalytics.events.core

import com.daldelia.blinkitanalytics.base.EventType
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesManager

open class TrackEvent(open val eventName: String, val attributes: Map<String, Any?>? = null) : Event(EventType.track) {
    /**
     * Entries are copied into a new HashMap, so later page changes don't reach the event, and
     * caller values replace page values that share a key.
     */
    val mergedAttributes = hashMapOf<String, Any?>().apply {
        putAll(PageAttributesManager.buildAttributesMap())
        attributes?.let {
            putAll(it)
        }
    }
}
