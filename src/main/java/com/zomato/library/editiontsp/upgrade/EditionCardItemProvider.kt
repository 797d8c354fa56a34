/*
 * Supplies the grid layout manager with the item at a given position, read directly from the
 * fragment's current adapter.
 */
package com.zomato.library.editiontsp.upgrade

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class EditionCardItemProvider(@JvmField val fragment: EditionCardUpgradeFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
