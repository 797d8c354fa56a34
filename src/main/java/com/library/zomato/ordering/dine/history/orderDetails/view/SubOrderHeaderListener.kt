/*
 * Passes sub-order header toggles, with the header's adapter position and expanded flag, to the
 * fragment's view model.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderView
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData

class SubOrderHeaderListener(private val fragment: DineHistoryOrderFragment) :
    SubOrderHeaderView.Interaction {
    override fun onHeaderAction(
        data: ZDineMenuSubOrderHeaderData,
        position: Int,
        expanded: Boolean
    ) {
        // Nothing happens when the view model was never created.
        fragment.viewModel?.onSubOrderHeaderAction(data, position, expanded)
    }
}
