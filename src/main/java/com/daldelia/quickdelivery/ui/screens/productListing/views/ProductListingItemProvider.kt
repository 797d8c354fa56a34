/*
 * Lets the grid layout manager look up the row data at a position through the fragment's adapter.
 * It returns null while the adapter is absent.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ProductListingItemProvider(private val fragment: ProductListingFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): UniversalRvData? = fragment.adapter?.getItem(position)
}
