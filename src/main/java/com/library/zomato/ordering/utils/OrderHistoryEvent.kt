package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

/**
 * Event type the order history search page (GenericHistoryFragment) listens to while its view
 * exists; each event dismisses the page's keyboard.
 */
object OrderHistoryEvent : EventType {
    override fun getKey(): String? = OrderHistoryEvent::class.java.canonicalName
}
