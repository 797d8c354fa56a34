package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

/**
 * EventBus keys of the ordering screens.
 */
object OrderingEvents {

    /** Closes the add-on recommendation sheet; the data is one of its view model's event codes. */
    @JvmField
    val refreshEvent: EventType = object : EventType {
        override fun getKey(): String = "ordering_refresh_event"
    }

    /** A leaderboard tab loaded; the data is Pair(tab id, tab title). */
    object LEADERBOARD_TAB_DATA_LOADED : EventType {
        override fun getKey(): String = "leaderboard_tab_data_loaded"
    }
}
