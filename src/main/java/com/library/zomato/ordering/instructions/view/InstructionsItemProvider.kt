/*
 * Lets the grid layout manager look up the adapter item at a position, giving null when the
 * fragment has no adapter.
 */
package com.library.zomato.ordering.instructions.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class InstructionsItemProvider(val fragment: InstructionsFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter?.getItem(position)
    }
}
