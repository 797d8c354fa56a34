/*
 * Lets the span grid layout manager look up the adapter item at a position, so each item's data
 * can drive its layout.
 */
package com.zomato.edition.form.basic.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class FormItemProvider(
    val fragment: EditionBasicFormFragment
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
