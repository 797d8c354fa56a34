package com.application.zomato.gold.newgold.cart.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CartItemProvider(val fragment: GoldCartFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    /**
     * Gives the grid layout manager the adapter item at position.
     */
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
