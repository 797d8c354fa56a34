/*
 * Lets SpanLayoutConfigGridLayoutManager look up the cart adapter's item at a given position, read
 * straight from the fragment's adapter.
 */
package com.application.zomato.zomatoPayV3.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CartSpanItemProvider(
    private val fragment: ZomatoPayV3CartFragment
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int) = fragment.adapter.getItem(position)
}
