package com.zomato.commons.events

/**
 * A message posted on the EventBus: the event type it is delivered under and its data.
 */
typealias EventMessage = Event
