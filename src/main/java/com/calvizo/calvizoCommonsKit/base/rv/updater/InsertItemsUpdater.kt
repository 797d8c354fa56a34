/*
 * Edits the adapter around the first item whose identificationData equals uniqueIdentifier, and
 * does nothing if no item matches. Work starts at that item, or at the slot after it when
 * insertAfter is set. From there it either overwrites up to count slots in place, or removes count
 * items and then inserts items.
 */
package com.calvizo.calvizoCommonsKit.base.rv.updater

import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware

class InsertItemsUpdater(
    val uniqueIdentifier: IdentificationData,
    val items: List<UniversalRvData>? = null,
    val count: Int? = null,
    val insertAfter: Boolean = false,
    val replaceExisting: Boolean = false,
) : AdapterAware {
    override fun setAdapter(adapter: UniversalAdapter) {
        var position = adapter.items.indexOfFirst { it is IdentificationProvider && it.identificationData == uniqueIdentifier }
        if (position == -1) return
        // The slot after the anchor; the shift comes after the not-found check.
        if (insertAfter) position++

        if (replaceExisting && count != null && items != null) {
            // Overwrite existing slots first, drop the leftover ones, then insert the remaining items
            var i = 0
            while (i < count && i < items.size) {
                getOrNull(i, items)?.let { adapter.setItem(position + i, it) }
                i++
            }
            if (i < count) {
                adapter.removeRange(position + i, count - i)
            }
            while (i < items.size) {
                getOrNull(i, items)?.let { adapter.addItem(position + i, it) }
                i++
            }
        } else {
            // Removal and insertion are each skipped when their own argument is null, so either
            // one can run alone.
            count?.let { adapter.removeRange(position, it) }
            items?.let { adapter.insertItems(position, it) }
        }
    }
}
