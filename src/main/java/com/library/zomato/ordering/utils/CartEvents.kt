package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

// Event keys of the cart, home and feedback screens on the shared EventBus; posters and
// subscribers pass the object itself as the key.

/** Changes to the cart shared across restaurants, observed by the home instant cart. */
object GlobalCartEvent : EventType {
    override fun getKey(): String = "global_cart_event"
}

/** A cart sync, observed by the home instant cart. */
object CartSyncEvent : EventType {
    override fun getKey(): String = "cart_sync_event"
}

/** Order cart changes, observed by the home cart event manager. */
object OrderCartEvent : EventType {
    override fun getKey(): String = "order_cart_event"
}

/** A home stepper changed an item's quantity; the data is the updated OrderItem. */
object OrderItemUpdateEvent : EventType {
    override fun getKey(): String = "order_item_update_event"
}

/** The generic cart must refresh; the data is the refresh data of the form sheet. */
object CartEvent : EventType {
    override fun getKey(): String = "cart_event"
}

/** A customised item was picked; the data is a CustomiseItemSelectResultModel. */
object CustomiseItemSelectedEvent : EventType {
    override fun getKey(): String = "customise_item_selected_event"
}

/** A feedback form was submitted; the data is null. */
object FeedbackSubmittedEvent : EventType {
    override fun getKey(): String = "feedback_submitted_event"
}

/** The home instant cart must reload after a pending change; the data is null. */
object InstantCartRefreshEvent : EventType {
    override fun getKey(): String = "instant_cart_refresh_event"
}
