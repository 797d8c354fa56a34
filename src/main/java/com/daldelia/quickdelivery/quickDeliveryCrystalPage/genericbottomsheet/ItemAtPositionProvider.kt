/*
 * Lets a grid layout manager's span lookup read rows directly from the sheet's adapter.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(val sheet: GenericBottomSheet): SpanLayoutConfigGridLayoutManager.ItemLookup {
    /**
     * Returns null when the sheet has no adapter.
     */
    override fun getItemAtPosition(pos: Int): UniversalRvData? = sheet.adapter?.getItem(pos)
}
