package com.library.zomato.ordering.menucart.rv.data.cart

import java.io.Serializable

/**
 * A cart/menu dialog analytics event: the event name (first value, or eventName/actionName) and its
 * values in order. The named values follow the positional ones. isEventEnabled or
 * isNewTrackingEnabled = false means the event is not sent.
 */
class CartDialogTrackingData(
    vararg positional: Any?,
    val eventName: Any? = null,
    val actionName: Any? = null,
    val restaurantId: Any? = null,
    val resId: Any? = null,
    val offerId: Any? = null,
    val offerType: Any? = null,
    val offerItemId: Any? = null,
    val movValue: Any? = null,
    val offerDispatchId: Any? = null,
    val freebieCount: Any? = null,
    val date: Any? = null,
    val movReachedFlag: Any? = null,
    val itemsJson: Any? = null,
    val freebieItemsJson: Any? = null,
    val source: Any? = null,
    val sheetSource: Any? = null,
    val displayCategory: Any? = null,
    val currentMinOrderValue: Any? = null,
    val freebieSelected: Any? = null,
    val qualifyingItems: Any? = null,
    val isEventEnabled: Boolean? = null,
    val isNewTrackingEnabled: Boolean? = null,
) : Serializable {

    private val all: List<Any?> = positional.toList()

    /** The event name: the first positional value, else eventName, else actionName. */
    val name: String?
        get() = (all.firstOrNull() ?: eventName ?: actionName)?.toString()

    /** The values after the name, positional first, then the named ones that were given. */
    val values: List<Any?>
        get() = (if (all.isNotEmpty()) all.drop(1) else emptyList()) + listOf<Any?>(
            restaurantId,
            resId,
            offerId,
            offerType,
            offerItemId,
            movValue,
            offerDispatchId,
            freebieCount,
            date,
            movReachedFlag,
            itemsJson,
            freebieItemsJson,
            source,
            sheetSource,
            displayCategory,
            currentMinOrderValue,
            freebieSelected,
            qualifyingItems,
        ).filterNotNull()

    val enabled: Boolean
        get() = isEventEnabled != false && isNewTrackingEnabled != false
}
