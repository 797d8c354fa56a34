/*
 * Resolves grid positions to items in the activity's universal adapter for the span-config grid
 * layout manager, giving null when there is no adapter.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class UniversalItemLookup(private val activity: ResMenuCartActivity) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): Any? {
        return activity.universalAdapter?.getItem(position)
    }
}
