/*
 * Lets the grid layout manager look up an item by position in the fragment's featureAdapter. It
 * returns null when that adapter is null.
 */
package com.application.zomato.newRestaurant.obp

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ObpFirstGridItemProvider(val fragment: ObpBaseFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.featureAdapter?.getItem(position)
    }

}
