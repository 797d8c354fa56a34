/*
 * An impression event that copies its attributes once, at construction, into mergedAttributes,
 * with page attributes as the base.
 */
package com.daldelia.blinkitanalytics.events.core

import com.daldelia.blinkitanalytics.base.EventType
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesManager

class ImpressionEvent(val eventName: String, val attributes: Map<String, Any?>?) : Event(EventType.impression) {
    /**
     * Caller attributes go in last, so the caller's value wins on a shared key, and a null map
     * adds nothing.
     */
    val mergedAttributes = hashMapOf<String, Any?>().apply {
        putAll(PageAttributesManager.buildAttributesMap())
        attributes?.let {
            putAll(it)
        }
    }
}
