/*
 * Turns each call into one Jumbo custom event: the public entry points differ only in which named
 * arguments they accept, how they pick the event name and which flags gate sending, and all of
 * them funnel into send. Each entry point joins the vararg values with its non-null named values
 * and passes one combined list, so send alone maps positions to var slots and logs. The object
 * keeps no state between calls.
 */
package com.library.zomato.ordering.analytics

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData

/**
 * Sends the ordering screens' analytics events to Jumbo as custom events: the action is the event
 * name and the values fill var1, var2, ... in order (positional values first, then the named ones
 * that were given). A flag such as isEventEnabled = false drops the event.
 */
object AnalyticsTracker {

    /**
     * Returns this same object, for callers that expect an instance accessor.
     */
    val instance: AnalyticsTracker
        get() = this

    /** Builds and sends one event; null values keep their slot empty. */
    private fun send(name: String?, values: List<Any?>, enabled: Boolean = true) {
        // A disabled call or a null or empty name returns before any event is built, so nothing is
        // logged.
        if (!enabled || name.isNullOrEmpty()) return
        val event = CustomEventMetric.TrackingEvent()
        event.eventName = name
        // Slots are 1-based, so the third value goes to var3; each value is sent as its
        // toString(), or null when the value is null.
        values.forEachIndexed { index, value ->
            event.setVar(index + 1, value?.toString())
        }
        // The event is logged only once every var has been set.
        JumboLogger.logEvent(event.build())
    }

    /**
     * The name is action, else key, else eventName; key and eventName are used only for this
     * fallback and are not added to the values.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        action: String? = null,
        vararg values: Any?,
        promoCode: Any? = null,
        resId: Any? = null,
        label: Any? = null,
        deliveryType: Any? = null,
        value: Any? = null,
        pmName: Any? = null,
        pgName: Any? = null,
        paymentType: Any? = null,
        shouldEnableForwarding: Any? = null,
        sendToAll: Any? = null,
        extrasIds: Any? = null,
        key: Any? = null,
        eventData: Any? = null,
        vertical: Any? = null,
        orderType: Any? = null,
        isEventEnabled: Any? = null,
        eventName: Any? = null,
        subValue: Any? = null,
        value2: Any? = null,
        subValue2: Any? = null,
        cartString: Any? = null,
        experimentTitle: Any? = null,
        isPickupFlow: Any? = null,
        billingSectionType: Any? = null,
        billingSectionItems: Any? = null,
        extra1: Any? = null,
        extra2: Any? = null
    ) {
        // Only the named values pass through filterNotNull, while vararg nulls keep their slots.
        // Example: trackEvent("open", "a", null, resId = 5) gives var1 "a", var2 null, var3 "5",
        // and any later named value moves up as the nulls before it drop out. isEventEnabled !=
        // false disables only on a Boolean false; null or the string "false" still sends.
        send(action ?: key?.toString() ?: eventName?.toString(), values.toList() + listOf<Any?>(promoCode, resId, label, deliveryType, value, pmName, pgName, paymentType, shouldEnableForwarding, extrasIds, eventData, vertical, orderType, subValue, value2, subValue2, cartString, experimentTitle, isPickupFlow, billingSectionType, billingSectionItems, extra1, extra2).filterNotNull(), isEventEnabled != false)
    }

    @JvmStatic
    @JvmOverloads
    fun track(
        action: String? = null,
        vararg values: Any?,
        cartEnabled: Any? = null,
        cartType: Any? = null,
        trackingId: Any? = null,
        trackingLabel: Any? = null,
        isCartAnalyticsEnabled: Any? = null,
        cartConfigMode: Any? = null,
        isEventEnabled: Any? = null
    ) {
        // cartEnabled, isCartAnalyticsEnabled and isEventEnabled only gate the event and are never
        // sent as values; the event is dropped if any of them is Boolean false.
        send(action, values.toList() + listOf<Any?>(cartType, trackingId, trackingLabel, cartConfigMode).filterNotNull(), cartEnabled != false && isCartAnalyticsEnabled != false && isEventEnabled != false)
    }

    @JvmStatic
    @JvmOverloads
    fun trackCartEvent(
        action: String? = null,
        vararg values: Any?,
        initialDeliveryMode: Any? = null,
        deliveryMode: Any? = null,
        paymentMethod: Any? = null,
        paymentSubMethod: Any? = null,
        deviceId: Any? = null,
        servicableStatus: Any? = null,
        latitideLongitude: Any? = null,
        accuracy: Any? = null,
        timeStamp: Any? = null,
        isCpEnabled: Any? = null,
        localOrderValue: Any? = null,
        finalOrderValue: Any? = null,
        discountPercent: Any? = null,
        isRecommendationPicked: Any? = null,
        interCityOrderFlow: Any? = null,
        placeId: Any? = null,
        trackingType: Any? = null,
        res_id: Any? = null,
        item_id: Any? = null,
        item_name: Any? = null,
        item_price: Any? = null,
        item_quantity: Any? = null,
        subtotal: Any? = null,
        cart_value: Any? = null,
        other_added_items: Any? = null,
        is_veg: Any? = null,
        categories: Any? = null,
        source: Any? = null,
        position: Any? = null,
        has_image: Any? = null,
        isNewTrackingEnabled: Any? = null
    ) {
        // Up to 30 named values follow the positional ones in the order listed here, so a call's
        // var numbers depend on which earlier named values were null.
        send(action, values.toList() + listOf<Any?>(initialDeliveryMode, deliveryMode, paymentMethod, paymentSubMethod, deviceId, servicableStatus, latitideLongitude, accuracy, timeStamp, isCpEnabled, localOrderValue, finalOrderValue, discountPercent, isRecommendationPicked, interCityOrderFlow, placeId, trackingType, res_id, item_id, item_name, item_price, item_quantity, subtotal, cart_value, other_added_items, is_veg, categories, source, position, has_image).filterNotNull(), isNewTrackingEnabled != false)
    }

    @JvmStatic
    @JvmOverloads
    fun sendAnalytics(
        action: String? = null,
        vararg values: Any?,
        eventId: Any? = null,
        resId: Any? = null,
        labelValue: Any? = null,
        orderID: Any? = null,
        isAnalyticsEventTrackingEnabled: Any? = null,
        cartMode: Any? = null,
        paymentSubMethod: Any? = null,
        currentPaymentMethodBalance: Any? = null,
        loggedIn: Any? = null,
        isDelivered: Any? = null
    ) {
        // eventId is the name fallback when action is null, and it is not repeated among the
        // values.
        send(action ?: eventId?.toString(), values.toList() + listOf<Any?>(resId, labelValue, orderID, cartMode, paymentSubMethod, currentPaymentMethodBalance, loggedIn, isDelivered).filterNotNull(), isAnalyticsEventTrackingEnabled != false)
    }

    @JvmStatic
    @JvmOverloads
    fun trackCartPromoEvent(
        action: String? = null,
        vararg values: Any?,
        eventName: Any? = null,
        resId: Any? = null,
        cartTotal: Any? = null,
        promoCode: Any? = null,
        promoId: Any? = null,
        paymentType: Any? = null,
        promoDiscount: Any? = null
    ) {
        // No flag is checked here, so only a null or empty name stops the event.
        send(action ?: eventName?.toString(), values.toList() + listOf<Any?>(resId, cartTotal, promoCode, promoId, paymentType, promoDiscount).filterNotNull(), true)
    }

    /**
     * Only positional values are sent, and the event always passes the enabled check.
     */
    @JvmStatic
    fun logEvent(action: String?, vararg values: Any?) = send(action, values.toList())

    @JvmStatic
    fun trackCartItemEvent(action: String?, vararg values: Any?) = send(action, values.toList())

    /** Sends a cart/menu dialog event built as CartDialogTrackingData. */
    @JvmStatic
    fun track(data: CartDialogTrackingData) = send(data.name, data.values, data.enabled)

    /**
     * Delegates to track(data), so the name, values and enabled flag all come from data.
     */
    @JvmStatic
    fun trackCartDialogEvent(data: CartDialogTrackingData) = track(data)

    /**
     * A second alias for track(data) with the same behaviour.
     */
    @JvmStatic
    fun trackCartDialog(data: CartDialogTrackingData) = track(data)
}
