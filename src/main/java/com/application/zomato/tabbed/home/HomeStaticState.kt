/*
 * Holds process-wide shared state: a mutable map of order-item lists keyed by string, the
 * EventBus, and an InstantCartEventObserver built with 1.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.ordering.data.OrderItem
import com.zomato.commons.events.EventBus
import java.util.ArrayList
import java.util.HashMap

object HomeStaticState {
    val cartItemsByKey = HashMap<String, ArrayList<OrderItem>>()
    val eventBus: EventBus = EventBus
    val defaultListener = InstantCartEventObserver(1)
}
