/*
 * Lets the span-aware grid layout manager look up each position's item directly in the activity's
 * adapter.
 */
package com.zomato.edition.poller

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(val activity: EditionPollerActivity) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return activity.adapter.getItem(position)
    }
}
