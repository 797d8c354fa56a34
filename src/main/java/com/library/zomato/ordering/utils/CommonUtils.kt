package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

object CommonUtils {

    /** Posted on the EventBus after a saved cart is written. */
    @JvmField
    val EVENT_BUS_ADD_TO_CART_SUCCESS: EventType = object : EventType {
        override fun getKey(): String = "event_bus_add_to_cart_success"
    }
}
