/*
 * Lets the span-configured grid layout manager look up the item at any position by reading it from
 * the fragment's adapter.
 */
package com.zomato.edition.faq.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class FaqGridItemProvider(val fragment: EditionFaqFragment): SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): Any? = fragment.adapter?.getItem(position)
}
