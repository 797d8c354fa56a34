/*
 * Holds which active order is selected, along with the order models and the rows built from them,
 * and turns a network list of active orders into ActiveOrder rows. buildActiveOrders in the
 * companion does that conversion. equals and hashCode compare all three properties, so two states
 * with the same index and equal lists count as equal, even though selectedIndex and adapterOrders
 * can be reassigned.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusActiveOrders
import com.zomato.crystal.data.ActiveOrder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DinePaymentStatusOrdersState(
    var selectedIndex: Int,
    val orders: List<ZDinePaymentStatusActiveOrder>? = null,
    var adapterOrders: List<UniversalRvData>? = null,
) {
    override fun toString(): String =
        "ZDinePaymentStatusActiveOrders(selected=$selectedIndex, orders=$orders, adapterOrders=$adapterOrders)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DinePaymentStatusOrdersState) {
            return false
        }
        if (selectedIndex != other.selectedIndex) {
            return false
        }
        if (orders != other.orders) {
            return false
        }
        if (adapterOrders != other.adapterOrders) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: selectedIndex 2 with both lists null gives (2*31+0)*31+0 = 1922, since a null
        // list contributes 0.
        val result = (selectedIndex * 31 + (orders?.hashCode() ?: 0)) * 31
        return result + (adapterOrders?.hashCode() ?: 0)
    }

    companion object DinePaymentStatusOrdersStateFactory {
        fun buildActiveOrders(
            orders: DinePaymentStatusActiveOrders?,
            selectedIndex: Int,
        ): ArrayList<ActiveOrder> {
            val results = ArrayList<ActiveOrder>()
            // A null input gives an empty list rather than null.
            orders ?: return results
            orders.orders?.forEachIndexed { index, it ->
                // Null entries are skipped but still take up an index
                it ?: return@forEachIndexed
                // Example: entries [A, null, C] with selectedIndex 2 give two rows. A gets its
                // plain title and no right icon, and C gets its activeState title and icon, so the
                // row count can be lower than the highest index.
                val active = index == selectedIndex
                val networkData = ZDinePaymentStatusActiveOrder.from(it, index)
                val snippetData = ActiveOrder(
                    null,
                    if (active) it.activeState?.title else it.title,
                    null,
                )
                snippetData.networkData = networkData
                snippetData.rightIcon = if (active) it.activeState?.icon else null
                results.add(snippetData)
            }
            return results
        }
    }
}
