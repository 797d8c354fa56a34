/*
 * Lets the grid layout manager look up an item by position in the activity's adapter.
 */
package com.application.zomato.language.sideProfile

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanConfigItemProvider(private val activity: GenericFormActivity) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(pos: Int): Any? {
        // Gives null when the activity's adapter has not been set.
        return activity.adapter?.getItem(pos)
    }
}
