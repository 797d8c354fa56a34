package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

// Event keys that MenuCartActivity posts on the shared EventBus.

/** The cart was opened in the foreground mode. */
object CartForegroundEvent : EventType {
    override fun getKey(): String = "cart_foreground_event"
}

/**
 * An activity result arrived before the cart view model was ready; the result waits in
 * GlobalStateHandler. The data is true.
 */
object PendingActivityResultEvent : EventType {
    override fun getKey(): String = "pending_activity_result_event"
}

/** A customisation sheet of the menu was opened (posted by BaseMenuCustomizationFragment). */
object CustomisationSheetOpenedEvent : EventType {
    override fun getKey(): String = "customisation_sheet_opened_event"
}

/** A customisation sheet of the menu was closed (posted by BaseMenuCustomizationFragment). */
object CustomisationSheetClosedEvent : EventType {
    override fun getKey(): String = "customisation_sheet_closed_event"
}

/** The restaurant's bookmark state changed; the EventMessage data is the new state (Boolean). */
object CartUpdateEvent : EventType {
    override fun getKey(): String = "cart_update_event"
}
