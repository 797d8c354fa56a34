package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

/** Posted without data once a scratch card's scratch call has succeeded. */
object ScratchCardScratchedEvent : EventType {
    override fun getKey(): String = "scratch_card_scratched"
}
