/*
 * Lets the span-configured grid layout manager read the menu row at an adapter position from the
 * fragment's adapter, or null when there is no adapter.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class MenuItemPositionProvider(private val fragment: MenuFragment): SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
