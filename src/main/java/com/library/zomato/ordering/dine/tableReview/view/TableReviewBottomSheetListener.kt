/*
 * Relays the result chosen in a dine bottom sheet to the table review view model; dismissing the
 * sheet does nothing.
 */
package com.library.zomato.ordering.dine.tableReview.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

class TableReviewBottomSheetListener(private val fragment: DineTableReviewFragment) : DineBottomSheet.DismissListener {
    override fun onDismiss() {
        // do nothing
    }

    override fun onResult(data: ZDineBottomSheetData) {
        // Nothing is sent unless both the button and its click action are present.
        data.button?.clickAction?.let { fragment.viewModel?.onActionItemClick(it) }
    }
}
