/*
 * Lets the grid layout manager's span lookup fetch the item at a position from the sheet's
 * adapter, giving null while the sheet has no adapter.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemProvider(private val sheet: GenericFormBottomSheet) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return sheet.adapter?.getItem(position)
    }
}
