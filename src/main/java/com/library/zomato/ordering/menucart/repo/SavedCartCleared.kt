package com.library.zomato.ordering.menucart.repo

import com.zomato.commons.events.Event
import com.zomato.commons.events.EventType

/**
 * The event posted when the menu's saved cart is cleared. Read from the name: nothing subscribes to
 * it and no key is known, so its type has no key and posting it reaches no observer.
 */
object SavedCartClearedType : EventType {
    override fun getKey(): String? = null
}

/** Builds the saved-cart-cleared event (see [SavedCartClearedType]). */
fun SavedCartCleared(): Event = Event(SavedCartClearedType)
