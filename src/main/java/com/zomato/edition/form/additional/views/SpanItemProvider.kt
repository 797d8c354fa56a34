/*
 * Lets the span-based grid layout manager look up items by position, reading from the fragment's
 * adapter on each call.
 */
package com.zomato.edition.form.additional.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(val fragment: EditionFormAdditionalFragment): SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
       return fragment.adapter.getItem(position)
    }
}
