/*
 * Resolves grid positions to items in the activity's adapter for the span-config grid layout
 * manager, giving null when there is no adapter.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemLookup(private val activity: ResMenuCartActivity) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): Any? {
        return activity.adapter?.getItem(position)
    }
}
