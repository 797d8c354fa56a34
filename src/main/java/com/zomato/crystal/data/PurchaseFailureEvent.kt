package com.zomato.crystal.data

import com.zomato.commons.events.KeyedEvent

/**
 * EventBus key posted when a plan purchase fails (a non-zero code or no plan id in the order).
 */
object PurchaseFailureEvent : KeyedEvent {
    override fun getKey(): String = PurchaseFailureEvent::class.java.canonicalName
}
