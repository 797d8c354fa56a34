package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

/** Posted when items of the instant cart are no longer in the refreshed menu. */
object InstantCartUpdatedEvent : EventType {
    override fun getKey(): String = "instant_cart_updated"
}
