/*
 * Answers the grid layout manager's lookups with whatever the fragment's adapter holds at that
 * position when asked.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(val fragment: HomeListFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter.getItem(position)
}
