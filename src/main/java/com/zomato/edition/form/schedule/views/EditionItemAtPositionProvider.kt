/*
 * Lets the span-configured grid layout manager look up the item at an adapter position by reading
 * it from the fragment's adapter.
 */
package com.zomato.edition.form.schedule.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class EditionItemAtPositionProvider(val fragment: EditionScheduleFormFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
