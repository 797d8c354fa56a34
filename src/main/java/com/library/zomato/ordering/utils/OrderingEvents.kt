package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

// Event keys posted and subscribed on the shared EventBus; callers pass the object itself (Java:
// INSTANCE) as the key.

/** An order item whose quantity changed outside the menu (home rail stepper). */
object OrderItemUpdateEvent : EventType {
    override fun getKey(): String = "order_item_update_event"
}

/** An item of the instant cart, posted by the menu. */
object InstantCartItemEvent : EventType {
    override fun getKey(): String = "instant_cart_item_event"
}

/** An instant cart item updated by the cart sync. */
object InstantCartItemUpdatedEvent : EventType {
    override fun getKey(): String = "instant_cart_item_updated_event"
}

/** The instant cart changed as a whole. */
object InstantCartUpdatedEvent : EventType {
    override fun getKey(): String = "instant_cart_updated_event"
}

/** Asks the instant cart to reload. */
object InstantCartRefreshEvent : EventType {
    override fun getKey(): String = "instant_cart_refresh_event"
}

/** An item was chosen in the customisation sheet. */
object CustomiseItemSelectedEvent : EventType {
    override fun getKey(): String = "customise_item_selected_event"
}

/** A menu item to update on the menu tab. */
object UpdateItemEvent : EventType {
    override fun getKey(): String = "update_item_event"
}

/** An event for the menu tab. */
object MenuTabEvent : EventType {
    override fun getKey(): String = "menu_tab_event"
}

/** The cart changed; the menu tab updates its steppers. */
object CartUpdateEvent : EventType {
    override fun getKey(): String = "cart_update_event"
}

/** All stories of a collection were watched. */
object StoriesWatchedEvent : EventType {
    override fun getKey(): String = "stories_watched_event"
}

/** A scratch card was scratched. */
object ScratchCardScratchedEvent : EventType {
    override fun getKey(): String = "scratch_card_scratched_event"
}

/** An activity result is still pending for the menu. */
object PendingActivityResultEvent : EventType {
    override fun getKey(): String = "pending_activity_result_event"
}

/** Refresh of an ordering page. */
object OrderingRefreshEvent : EventType {
    override fun getKey(): String = "ordering_refresh_event"
}

/** An order cart event for home. */
object OrderCartEvent : EventType {
    override fun getKey(): String = "order_cart_event"
}

/** The global cart changed. */
object GlobalCartEvent : EventType {
    override fun getKey(): String = "global_cart_event"
}

/** The saved carts were synced. */
object CartSyncEvent : EventType {
    override fun getKey(): String = "cart_sync_event"
}

/** Feedback was submitted. */
object FeedbackSubmittedEvent : EventType {
    override fun getKey(): String = "feedback_submitted_event"
}

/** The customisation sheet was opened. */
object CustomisationSheetOpenedEvent : EventType {
    override fun getKey(): String = "customisation_sheet_opened_event"
}

/** The customisation sheet was closed. */
object CustomisationSheetClosedEvent : EventType {
    override fun getKey(): String = "customisation_sheet_closed_event"
}

/** The cart came to the foreground. */
object CartForegroundEvent : EventType {
    override fun getKey(): String = "cart_foreground_event"
}

/** An event for the generic cart. */
object CartEvent : EventType {
    override fun getKey(): String = "cart_event"
}

/** The call-server state of a dine table changed. */
object CallServerStateEvent : EventType {
    override fun getKey(): String = "call_server_state_event"
}
