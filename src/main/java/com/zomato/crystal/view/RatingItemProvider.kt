/*
 * Lets a grid layout manager look up items through the sheet's adapter, yielding null without an
 * adapter.
 */
package com.zomato.crystal.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class RatingItemProvider(val sheet: RiderRatingBottomSheet) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItemAtPosition(position: Int): UniversalRvData? {

        return sheet.adapter?.getItem(position)
    }
}
