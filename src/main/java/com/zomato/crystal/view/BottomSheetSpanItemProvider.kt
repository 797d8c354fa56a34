/*
 * Gives the grid layout manager the bottom sheet adapter's item at a position, or null without an
 * adapter.
 */
package com.zomato.crystal.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class BottomSheetSpanItemProvider(val sheet: CrystalBottomSheetFragmentV2) : SpanLayoutConfigGridLayoutManager.ItemLookup{
    override fun getItemAtPosition(position: Int): Any? {
        return sheet.adapter?.getItem(position)
    }
}
