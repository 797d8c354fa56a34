package com.daldelia.blinkitanalytics.events.core

/**
 * Track event for a tap; attributes merge exactly as in TrackEvent.
 */
class ClickTrackEvent(override val eventName: String, attributes: Map<String, Any?>? = null) : TrackEvent(eventName, attributes)
