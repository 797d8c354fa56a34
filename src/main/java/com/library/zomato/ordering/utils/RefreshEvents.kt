package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType

// Event keys that RefreshDispatcher posts on the shared EventBus; subscribers pass the object
// itself (or its instance) as the key.

/** Refresh of the cart page. */
object CartRefreshEvent : EventType {
    override fun getKey(): String = "cart_refresh_event"

    @JvmStatic
    val instance: CartRefreshEvent get() = this
}

/** Refresh of the menu page. */
object MenuRefreshEvent : EventType {
    override fun getKey(): String = "menu_refresh_event"

    @JvmStatic
    val instance: MenuRefreshEvent get() = this
}

/** Refresh of the search results. */
object SearchUpdateEvent : EventType {
    override fun getKey(): String = "search_update_event"

    @JvmStatic
    val instance: SearchUpdateEvent get() = this
}

/** Refresh of the generic (non-food) cart. */
object GenericCartRefreshEvent : EventType {
    override fun getKey(): String = "generic_cart_refresh_event"

    @JvmStatic
    val instance: GenericCartRefreshEvent get() = this
}

/** Refresh of generic listing pages. */
object GenericListingRefreshEvent : EventType {
    override fun getKey(): String = "generic_listing_refresh_event"

    @JvmStatic
    val instance: GenericListingRefreshEvent get() = this
}

/** Refresh of order listing pages. */
object OrderListingRefreshEvent : EventType {
    override fun getKey(): String = "order_listing_refresh_event"

    @JvmStatic
    val instance: OrderListingRefreshEvent get() = this
}

/** Refresh of the ZPL page. */
object ZplRefreshEvent : EventType {
    override fun getKey(): String = "zpl_refresh_event"

    @JvmStatic
    val instance: ZplRefreshEvent get() = this
}

/** Refresh of the trivia lobby. */
object TriviaLobbyRefreshEvent : EventType {
    override fun getKey(): String = "trivia_lobby_refresh_event"

    @JvmStatic
    val instance: TriviaLobbyRefreshEvent get() = this
}

/** Refresh of the ZPL home page. */
object ZplHomeRefreshEvent : EventType {
    override fun getKey(): String = "zpl_home_refresh_event"

    @JvmStatic
    val instance: ZplHomeRefreshEvent get() = this
}

/** Contacts were uploaded. */
object ContactUploadSuccessEvent : EventType {
    override fun getKey(): String = "contact_upload_success_event"

    @JvmStatic
    val instance: ContactUploadSuccessEvent get() = this
}

/** Refresh of the order history page. */
object OrderHistoryRefreshEvent : EventType {
    override fun getKey(): String = "order_history_refresh_event"

    @JvmStatic
    val instance: OrderHistoryRefreshEvent get() = this
}

/** Refresh of Edition pages. */
object EditionRefreshEvent : EventType {
    override fun getKey(): String = "edition_refresh_event"

    @JvmStatic
    val instance: EditionRefreshEvent get() = this
}

/** Refresh of the table booking page. */
object TrBookingRefreshEvent : EventType {
    override fun getKey(): String = "tr_booking_refresh_event"

    @JvmStatic
    val instance: TrBookingRefreshEvent get() = this
}

/** Gift cards became available. */
object GiftCardsEnabledEvent : EventType {
    override fun getKey(): String = "gift_cards_enabled_event"

    @JvmStatic
    val instance: GiftCardsEnabledEvent get() = this
}

/** Refresh of saved addresses. */
object AddressRefreshEvent : EventType {
    override fun getKey(): String = "address_refresh_event"

    @JvmStatic
    val instance: AddressRefreshEvent get() = this

    /** Set by the app lifecycle when it comes back to the foreground. */
    @JvmField
    var appInBackgroundTimeout: Boolean = false
}

/** Refresh of the subscription page. */
object SubscriptionPageRefreshEvent : EventType {
    override fun getKey(): String = "subscription_page_refresh_event"

    @JvmStatic
    val instance: SubscriptionPageRefreshEvent get() = this
}

/** Refresh of payments on the dining cart. */
object DiningCartPaymentsRefreshEvent : EventType {
    override fun getKey(): String = "dining_cart_payments_refresh_event"

    @JvmStatic
    val instance: DiningCartPaymentsRefreshEvent get() = this
}

/** Collapse the expanded payment groups. */
object PaymentGroupsCollapseEvent : EventType {
    override fun getKey(): String = "payment_groups_collapse_event"

    @JvmStatic
    val instance: PaymentGroupsCollapseEvent get() = this
}
