/*
 * Closes a CustomDialog from either button, using dismiss for positive clicks and cancel for
 * negative ones, with no other action.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class CustomDialogCallbacks : CustomDialog.DialogActionListener {
    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
    }

    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        zCustomDialog.cancel()
    }

}
