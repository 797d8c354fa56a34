/*
 * Lets the span grid layout manager look up the adapter item at a position, giving null while the
 * fragment has no adapter.
 */
package com.application.zomato.user.genericlisting.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ItemAtPositionProvider(val listingFragment: GenericListingFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int) =
        listingFragment.adapter?.getItem(position)
}
