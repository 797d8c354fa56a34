package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

/**
 * Holds the event type that the pay success page (ZomatoPaySuccessFragment) subscribes to while
 * it lives; each event makes that page fetch its data again.
 */
object MenuViewModelContract {
    @JvmField
    val eventType: EventType = object : EventType {
        override fun getKey(): String? = MenuViewModelContract::class.java.canonicalName
    }
}
