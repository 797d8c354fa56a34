package com.library.zomato.ordering.views.genericbottomsheet

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineRvChange

/** Applies dine RV payload updates to the sheet adapter. */
internal class DineRvChangeHandler(
    private val sheet: GenericBottomSheet
) : (DineRvChange) -> Unit {
    override fun invoke(change: DineRvChange) {
        // The single change is wrapped in a list; with no adapter it is dropped.
        sheet.adapter?.let { adapter -> DineUtils.applyRvPayloads(adapter, mutableListOf(change)) }
    }
}
