/*
 * Lets a SpanLayoutConfigGridLayoutManager ask which item sits at a given position, reading it
 * from the fragment's main adapter.
 */
package com.application.zomato.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class FragmentItemProvider(private val fragment: HomeListGenericHeaderFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
