/*
 * Decides how a RecyclerView diff treats EDVTabData tabs: the same item when both ids match, and
 * the same content when the hash codes match.
 */
package com.library.zomato.ordering.menucart.rv

import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

class EDVTabDiffCallback : UniversalDiffCallback<UniversalRvData>() {

    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val oldData = oldItem as EDVTabData
        val newData = newItem as EDVTabData
        // The hard casts throw ClassCastException for any item that is not EDVTabData, and content
        // equality then rests on hashCode alone.
        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val oldId = (oldItem as? EDVTabData)?.id ?: -1
        val newId = (newItem as? EDVTabData)?.id ?: -1
        // Non-EDVTabData items and missing ids both become -1, and they never match. For example,
        // ids 5 and 5 match, but null and null do not.
        return oldId > -1 && newId > -1 && oldId == newId
    }
}
