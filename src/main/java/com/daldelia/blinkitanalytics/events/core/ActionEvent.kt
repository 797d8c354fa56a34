/*
 * Names a track event; TrackEvent merges its attributes over the current page attributes.
 */
package com.daldelia.blinkitanalytics.events.core

class ActionEvent(override val eventName: String, attributes: Map<String, Any?>? = null) : TrackEvent(eventName, attributes)
