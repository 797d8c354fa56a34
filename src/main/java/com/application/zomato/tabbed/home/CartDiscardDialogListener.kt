/*
 * Button handler for the cart discard dialog: both buttons dismiss it, and only the positive one
 * then clears the instant cart.
 */
package com.application.zomato.tabbed.home

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class CartDiscardDialogListener : CustomDialog.DialogActionListener {
    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
        InstantCartManagerImpl.clearInstantCart()
    }

    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
    }
}
