package com.zomato.library.editiontsp.cardactivation

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Lets the grid layout manager read each row's span config from the EditionCardActivationFragment's adapter.
 */
class EditionSnippetsSpanLayoutProvider(val fragment: EditionCardActivationFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
