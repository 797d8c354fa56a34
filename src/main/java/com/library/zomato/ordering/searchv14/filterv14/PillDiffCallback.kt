/*
 * Tells the pill list's diffing which pills are the same item and which have changed content. Both
 * methods cast to PillRenderer.PillData, so any other item type throws a ClassCastException.
 */
package com.library.zomato.ordering.searchv14.filterv14

import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

class PillDiffCallback  : UniversalDiffCallback<UniversalRvData>() {
    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val oldData = oldItem as PillRenderer.PillData
        val newData = newItem as PillRenderer.PillData
        val oldKey = oldData.data.getID()
        val newKey = newData.data.getID()
        // IDs compare ignoring case. An empty ID on either side means the pills never count as the
        // same item, so such pills are treated as new.
        if (oldKey.isNotEmpty() && newKey.isNotEmpty()) {
            return newKey.equals(oldKey, ignoreCase = true)
        }
        return false
    }

    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val oldData = oldItem as PillRenderer.PillData
        val newData = newItem as PillRenderer.PillData
        return oldData.data.hashCode() == newData.data.hashCode()
    }
}
