/*
 * Pairs an EventType, whose key routes it in EventBus, with an optional payload.
 */
package com.zomato.commons.events

data class Event(val type: EventType, val data: Any? = null)
