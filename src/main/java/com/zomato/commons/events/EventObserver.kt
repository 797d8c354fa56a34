package com.zomato.commons.events

import androidx.lifecycle.Observer

/**
 * Observer of EventBus events, so callers can subscribe with a lambda over the [Event].
 */
fun interface EventObserver : Observer<Event>
