/*
 * Lets the grid layout manager fetch the item at a position from the fragment's adapter, returning
 * null while the fragment has no adapter.
 */
package com.application.zomato.subscription.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SubscriptionItemProvider(private val fragment: SubscriptionFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): UniversalRvData? = fragment.adapter?.getItem(position)
}
