/*
 * Lets the grid layout manager look up the item at a position from the quick-links sheet's
 * adapter, returning null when the adapter is absent.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class QuickLinksItemProvider(
    val sheet: MenuFilterQuickLinksSheet,
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int) = sheet.adapter?.getItem(position)
}
