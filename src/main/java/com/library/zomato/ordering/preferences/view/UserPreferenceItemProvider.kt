/*
 * Serves a grid layout manager's item lookup by returning the fragment adapter's item at each
 * position; it throws if the adapter is still null.
 */
package com.library.zomato.ordering.preferences.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class UserPreferenceItemProvider(val fragment: UserPreferenceBottomSheetFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter!!.getItem(position)
    }
}
