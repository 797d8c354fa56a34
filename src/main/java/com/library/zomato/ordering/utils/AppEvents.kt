package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

/**
 * EventBus keys of the ordering app screens.
 */
object AppEvents {

    /** A blank-state section was removed; the data is Pair(TitleRvData, search source tab id). */
    object REMOVE_SNIPPET_EVENT : EventType {
        override fun getKey(): String = "remove_snippet_event"
    }
}
