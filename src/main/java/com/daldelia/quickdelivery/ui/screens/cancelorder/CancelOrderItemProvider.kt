/*
 * Lets a span-configured grid layout manager look up items in the cancel-order sheet's adapter.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class CancelOrderItemProvider(val sheet: CancelOrderBottomSheet) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    /**
     * Returns null when the sheet has no adapter.
     */
    override fun getItemAtPosition(position: Int) = sheet.adapter?.getItem(position)
}
