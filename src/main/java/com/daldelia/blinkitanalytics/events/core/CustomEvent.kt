package com.daldelia.blinkitanalytics.events.core

/**
 * Track event under a name chosen by the caller; attributes merge exactly as in TrackEvent.
 */
class CustomEvent(override val eventName: String, attributes: Map<String, Any?>? = null) : TrackEvent(eventName, attributes)
