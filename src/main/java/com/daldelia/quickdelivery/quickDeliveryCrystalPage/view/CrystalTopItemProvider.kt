/*
 * Lets the grid layout manager find the item at a position in the bottom sheet's adapter; it
 * returns null when there is no adapter.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

internal class CrystalTopItemProvider(val bottomSheetFragment: CrystalBottomSheetFragmentV2) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return bottomSheetFragment.adapter?.getItem(position)
    }
}
