package com.zomato.commons.events

/** Another name of [EventType]: names the key its events are published under. */
typealias KeyedEvent = EventType
