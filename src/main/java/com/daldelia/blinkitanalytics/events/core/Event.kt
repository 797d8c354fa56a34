package com.daldelia.blinkitanalytics.events.core

import com.daldelia.blinkitanalytics.base.EventType

/**
 * Base Class for Calvizo Analytics Events
 */
abstract class Event(val eventType: EventType)
