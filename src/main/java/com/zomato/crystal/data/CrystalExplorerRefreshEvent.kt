package com.zomato.crystal.data

import com.zomato.commons.events.KeyedEvent

/**
 * EventBus key for offer-explorer updates. RefreshDispatcher posts RefreshCrystalExplorerData on
 * it, and CrystalTopFragmentV2 hands the messages to TopFragmentEventObserver kind 0.
 */
object CrystalExplorerRefreshEvent : KeyedEvent {
    val instance: CrystalExplorerRefreshEvent = CrystalExplorerRefreshEvent

    override fun getKey(): String = CrystalExplorerRefreshEvent::class.java.canonicalName
}
