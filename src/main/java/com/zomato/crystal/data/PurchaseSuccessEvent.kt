package com.zomato.crystal.data

import com.zomato.commons.events.KeyedEvent

/**
 * EventBus key posted when a plan purchase succeeds (ProActivationCodeBottomSheet posts it once
 * the order comes back with a plan id).
 */
object PurchaseSuccessEvent : KeyedEvent {
    override fun getKey(): String = PurchaseSuccessEvent::class.java.canonicalName
}
