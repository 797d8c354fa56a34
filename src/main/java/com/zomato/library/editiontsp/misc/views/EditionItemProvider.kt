/*
 * Lets the span-configured grid layout manager find each position's item by reading it directly
 * from the bottom sheet's adapter.
 */
package com.zomato.library.editiontsp.misc.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class EditionItemProvider(
    private val bottomSheet: EditionGenericBottomSheet
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return (bottomSheet.adapter.getItem(position))
    }
}
