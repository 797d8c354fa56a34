/*
 * Lets the grid layout manager look up an item by position in the fragment's mainAdapter. It
 * returns null when that adapter is null.
 */
package com.application.zomato.newRestaurant.obp

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ObpSpanItemProvider(val fragment: ObpBaseFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.mainAdapter?.getItem(position)
    }
}
