package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

/** Event-bus keys of the ordering screens; each key is its own type, so observers of one never see another. */
object OrderingEventKeys {

    private class Key(private val key: String) : EventType {
        override fun getKey(): String = key
    }

    /** Posted with a Boolean: whether the home page loader shows. */
    @JvmField
    val HOME_LOADER: EventType = Key("home_loader")

    /** The order history changed: lists that show it refetch. */
    @JvmField
    val O2_HISTORY_REFRESH: EventType = Key("o2_history_refresh")

    /** A referral scratch card changed: the scratch card page reloads. */
    @JvmField
    val REFERRAL_SCRATCH_CARD_EVENT: EventType = Key("referral_scratch_card_event")
}
