/*
 * Dialog action listener whose positive and negative buttons both just dismiss the dialog, with no
 * other response.
 */
package com.library.zomato.ordering.menucart.helpers

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class DismissDialogListener : CustomDialog.DialogActionListener {
    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
    }
}
