/*
 * Lets the grid layout manager look up the adapter item at a given position through the fragment.
 */
package com.application.zomato.trBookingFlowV2.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class TrBookingItemProvider(private val fragment: TrBookingFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int) = fragment.universalAdapter.getItem(position)
}
