/*
 * Gives the dialog's grid layout manager the item at each position, read straight from
 * ZBlurDialogFragment.adapter.
 */
package com.zomato.ui.android.dialogs

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ZBlurItemProvider(val fragment : ZBlurDialogFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
