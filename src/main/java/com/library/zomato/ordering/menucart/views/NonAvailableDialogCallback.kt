/*
 * Handles the out-of-stock dialog's buttons. Both forward the dialog data to
 * handleOutOfStockDialogClick and differ only in the flag (true for positive) and the button text.
 * The dialog is dismissed even when the fragment has no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class NonAvailableDialogCallback(private val fragment: BaseCartFragment, private val data: CartNonAvailableDialogData) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(dialog: CustomDialog) {
        fragment.viewModel?.apply {
            // A null button text is sent as an empty string.
            handleOutOfStockDialogClick(
                    data.resId,
                    data.code,
                    data.itemsNotAvailable, false, data.negativeButtonText ?: ""
            )
        }
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: CustomDialog) {
        fragment.viewModel?.apply {
            handleOutOfStockDialogClick(
                    data.resId,
                    data.code,
                    data.itemsNotAvailable, true, data.positiveButtonText ?: ""
            )
        }
        dialog.dismiss()
    }
}
