/*
 * Lets the span-configured grid layout manager look up the status page's list item at a position
 * by reading it from the fragment's adapter.
 */
package com.application.zomato.zomatoPayV2.statusPage

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(private val fragment: ZPayDiningStatusFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter.getItem(position)
    }

}
