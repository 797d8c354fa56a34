/*
 * Lets the grid layout manager read the item at a position from the fragment's adapter, which must
 * already be set.
 */
package com.application.zomato.zpl

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ZPLItemPositionProvider(private val fragment: ZPLFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter!!.getItem(position)
    }
}
