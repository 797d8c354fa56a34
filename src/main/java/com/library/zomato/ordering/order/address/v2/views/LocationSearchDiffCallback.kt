/*
 * Diff rules for UniversalRvData lists: two rows count as the same item when equals says so, and
 * as having the same content only when they are one instance.
 */
package com.library.zomato.ordering.order.address.v2.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

class LocationSearchDiffCallback : UniversalDiffCallback<UniversalRvData>() {
    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return oldItem == newItem
    }

    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return oldItem === newItem
    }
}
