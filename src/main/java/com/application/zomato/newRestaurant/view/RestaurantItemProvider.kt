/*
 * Gives the span-configured grid layout manager item lookups by position. Items are read from the
 * fragment's adapter, and the lookup returns null when there is no adapter.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class RestaurantItemProvider(val fragment: RestaurantFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position)
    }
}
