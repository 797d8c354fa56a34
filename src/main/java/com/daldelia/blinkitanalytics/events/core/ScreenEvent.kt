/*
 * A screen event that keeps its name and raw attributes, with no page-attribute merge.
 */
package com.daldelia.blinkitanalytics.events.core

import com.daldelia.blinkitanalytics.base.EventType

class ScreenEvent(val screenName: String, val attributes: Map<String, Any?>?) : Event(EventType.screen)
