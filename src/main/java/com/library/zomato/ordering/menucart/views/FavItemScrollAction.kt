/*
 * Applies a favourite-item expand or collapse to the fragment's adapter. When data.isAdded it
 * inserts data.items at data.position; otherwise it removes data.removeCount rows there. Both
 * header lookups run before the list changes, so the header objects they return stay usable after
 * the rows shift. When no header of another category comes before the position, the following
 * header gets a corner payload at its new row, and then the adapter is told to update that header.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderCornerPayload
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.commons.helpers.isNullOrEmpty

class FavItemScrollAction(private val fragment: MenuTabFragment) : (FavItemScrollData) -> Unit {
    override fun invoke(data: FavItemScrollData) {
        val adapter = fragment.universalAdapter
        // Only rows before position are searched; null means no header of a different category
        // comes before the change.
        val previousCatIdHeaderData = adapter?.items?.subList(0, data.position)?.find {
            it is MenuHeaderData && it.id != data.catId
        } as? MenuHeaderData
        
        // When adding, this looks from position onward for this category's own header; when
        // removing, it looks for the next header of another category.
        val nextCatIdHeaderData = adapter?.items?.drop(data.position)?.find {
            it is MenuHeaderData && (if(data.isAdded) it.id == data.catId else it.id != data.catId)
        } as? MenuHeaderData
        
        if (data.isAdded) {
            if(data.items != null)
                adapter?.insertItems(data.position, data.items!!)
            
            // The header now sits after the inserted rows, so position 5 with 3 items updates row
            // 8, with payload value 0f.
            if(previousCatIdHeaderData == null && nextCatIdHeaderData != null && !data.items.isNullOrEmpty()) {
                // add corners here
                val cornerPayload = MenuHeaderCornerPayload(0f)
                fragment.updateItemAtPosition(
                    nextCatIdHeaderData,
                    cornerPayload,
                    data.position + data.items!!.size
                )
            }
        } else {
            adapter?.removeRange(data.position, data.removeCount)
            
            // After removal the header has moved up to position itself, and it gets a payload
            // sized by MenuCartUIHelper.extraSpacing.
            if(previousCatIdHeaderData == null && nextCatIdHeaderData != null && data.removeCount > 0) {
                // remove corners here
                val cornerPayload = MenuHeaderCornerPayload(MenuCartUIHelper.extraSpacing.toFloat())
                fragment.updateItemAtPosition(
                    nextCatIdHeaderData,
                    cornerPayload,
                    data.position
                )
            }
        }
        
        // This runs for both branches, whether or not a corner payload was applied.
        if(nextCatIdHeaderData != null)
            adapter?.updateItem(nextCatIdHeaderData)
    }
}
