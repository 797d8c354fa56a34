package com.zomato.library.editiontsp.cardsettings

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Lets the grid layout manager read each row's span config from the EditionCardSettingsFragment's adapter.
 */
class EditionCardSettingsItemProvider(val fragment: EditionCardSettingsFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
