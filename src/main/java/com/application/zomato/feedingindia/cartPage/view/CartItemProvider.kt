/*
 * Lets the grid layout manager get the item at a position by reading it straight from the
 * fragment's adapter.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CartItemProvider(@JvmField val fragment: FeedingIndiaCartFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
