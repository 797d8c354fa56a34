/*
 * Lets a span grid layout manager look up item data by position through the fragment's header
 * adapter, returning null when no adapter is set.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager.ItemLookup

class TabItemProvider(private val fragment: TabsFragment) : ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.headerAdapter?.getItem(position)
    }
}
