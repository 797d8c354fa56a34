/*
 * Handles a cart dialog: the negative button only closes it, while the positive button closes it
 * and then tells the view model payment is complete.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class CartDialogListener(private val cartFragment: ZomatoPayV2CartFragment) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(dialog: CustomDialog) {

        dialog?.dismiss()
    }

    override fun onPositiveClick(dialog: CustomDialog) {

        dialog?.dismiss()
        cartFragment.viewModel?.onPaymentComplete()
    }
}
