package com.zomato.ui.atomiclib.snippets.dialog

/**
 * Button listener for a dialog shown without one: both buttons do nothing.
 */
class NoOpDialogListener : CustomDialog.DialogActionListener {
    override fun onPositiveClick(dialog: CustomDialog) {}
    override fun onNegativeClick(dialog: CustomDialog) {}
}
