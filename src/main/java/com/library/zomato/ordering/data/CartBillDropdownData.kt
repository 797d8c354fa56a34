/*
 * Holds a bill dropdown's expanded flag and raw item containers; dropdownItems stays empty until
 * populate runs.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartBillDropdownData(
        @SerializedName("is_expanded")
        @Expose
        var isExpanded: Boolean? = null,

        @SerializedName("dropdown_items")
        @Expose
        private val itemContainers: List<OrderItem.Container>? = null
): Serializable {

    val dropdownItems: MutableList<OrderItem> = ArrayList()

    /**
     * Sets groups from the order for every container, even one with a null item. Then it appends
     * only non-null items with a non-empty type; a second call appends them again.
     */
    fun populate(order: Order) {
        itemContainers?.forEach {
            val item = it.item
            order.setGroupsFromGroupContainersInOrderItem(item)
            if (item != null && item.type.isNotEmpty()) {
                dropdownItems.add(item)
            }
        }
    }
}
