/*
 * Logs a change to the menu filters under an event name chosen by order type, and sends it at once
 * through the builder's send().
 */
package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.commonskit.CommonsKitUtils
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.menucart.models.OrderType

internal fun trackFilterChanged(
    orderType: OrderType,
    resId: Int,
    currentFilters: List<String>,
    newFilters: List<String>,
    newFilter: String?,
    filterApplied: Boolean,
    tabId: String?,
    tabName: String?
) {
    // Any order type other than DELIVERY and DINEOUT gets the PU event name.
    val eventName = when (orderType) {
        OrderType.DELIVERY -> "O2MenuFilterChecked"
        OrderType.DINEOUT -> "DiningMenuFilterChecked"
        else -> "PUMenuFilterChecked"
    }
    CustomEventMetric.Builder().apply {
        this.eventName = eventName
        this.resId = resId.toString()
        value1 = CommonsKitUtils.serialize(currentFilters)
        value2 = CommonsKitUtils.serialize(newFilters)
        value3 = newFilter
        value4 = if (filterApplied) "1" else "0"
        // A missing tab id or name is sent as an empty string, not null.
        value5 = tabId ?: ""
        setField(7, tabName ?: "")
    }.send()
}
