package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventBusContract

/** The ordering library's event bus: the app-wide commons EventBus. */
val eventBus: EventBusContract
    get() = EventBus
