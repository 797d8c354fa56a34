/*
 * Lets the span-config grid layout manager look up the item at a position from the fragment's
 * categories adapter. It reads that adapter on each call and returns null while it is unset.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CategoriesItemProvider(val fragment: ProductListingCategoriesFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): Any? {
        val adapter: UniversalAdapter? = fragment.categoriesAdapter
        return if (adapter != null) adapter.getItem(position) else null
    }
}
