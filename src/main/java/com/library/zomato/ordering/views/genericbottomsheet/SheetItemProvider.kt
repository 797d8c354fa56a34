/*
 * Lets the grid layout manager look up the data item at a position through the sheet's adapter; it
 * returns null while the sheet has no adapter.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Returns UniversalRvData for the grid layout manager. */
internal class SheetItemProvider(
    private val sheet: GenericBottomSheet
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return sheet.adapter?.getItem(position)
    }
}
