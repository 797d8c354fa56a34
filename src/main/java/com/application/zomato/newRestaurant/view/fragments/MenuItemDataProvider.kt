/*
 * Lets the span grid layout manager look up the adapter item at a position; the result is null
 * while the fragment has no adapter.
 */
package com.application.zomato.newRestaurant.view.fragments

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class MenuItemDataProvider(
    private val fragment: MenuSeeAllFragment,
) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int) = fragment.adapter?.getItem(position)
}
