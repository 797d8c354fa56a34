/*
 * Sends the bottom sheet button's click action, when both the button and the action exist, to the
 * fragment's view model; a plain dismiss does nothing.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

class BottomSheetListener(
    private val fragment: DineSuborderCartFragment,
) : DineBottomSheet.DismissListener {
    override fun onDismiss() {}

    override fun onResult(snippetData: ZDineBottomSheetData) {
        snippetData.button?.clickAction?.let {
            fragment.viewModel?.onActionItem(it)
        }
    }
}
