/*
 * Gives the grid layout manager the support page adapter's item at a position, or null without an
 * adapter.
 */
package com.zomato.crystal.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SupportPageSpanItemProvider(val fragment: CrystalSupportPageFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup{
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter?.getItem(position)
    }
}
