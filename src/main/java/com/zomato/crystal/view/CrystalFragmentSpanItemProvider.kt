/*
 * Gives the grid layout manager the fragment's timeline adapter item at a position, or null
 * without an adapter.
 */
package com.zomato.crystal.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CrystalFragmentSpanItemProvider(val fragment: CrystalFragmentV2) : SpanLayoutConfigGridLayoutManager.ItemLookup{
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.timelineAdapter?.getItem(position)
    }

}
