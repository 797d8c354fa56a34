package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus

/**
 * Keeps the home instant cart in step with order cart changes posted on the event bus.
 */
object HomeCartEventManager {

    val eventManager = EventBus

    /** An order cart changed: the saved instant cart is read again on the cart thread. */
    val cartEventObserver = Observer<Event> {
        InstantCartManagerImpl.handler.post { InstantCartManagerImpl.fetchGlobalCart() }
    }
}
