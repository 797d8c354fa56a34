/*
 * Relays the result of a dine bottom sheet to the checkout cart view model as an item action.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

class BottomSheetCallbacks(private val fragment: DineCheckoutCartFragment) : DineBottomSheet.DismissListener {
    override fun onResult(data: ZDineBottomSheetData) {
        // Nothing is sent when the sheet data has no button or the button has no click action.
        data.button?.clickAction?.let { action ->
            fragment.viewModel?.onItemAction(action)
        }
    }

    override fun onDismiss() {
    }
}
