/*
 * Lets the span-config grid layout manager look up the data item at a position by delegating to
 * the sheet's adapter. A null adapter yields null.
 */
package com.library.zomato.ordering.crystal.tips

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager.ItemLookup

class TipsItemProvider(private val sheet: TipsCartBottomSheet) : ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return sheet.adapter?.getItem(position)
    }
}
