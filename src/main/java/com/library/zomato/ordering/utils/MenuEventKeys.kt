package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

/** Event-bus keys of the menu page. */
object MenuEventKeys {

    private object MenuItemEvent : EventType {
        override fun getKey(): String = "menu_item_event"
    }

    /** Posted when a menu dish row has been seen. */
    @JvmField
    val menuItemEventKey: EventType = MenuItemEvent
}
