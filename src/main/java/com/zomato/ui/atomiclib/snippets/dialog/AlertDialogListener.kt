package com.zomato.ui.atomiclib.snippets.dialog

/**
 * Something that builds and shows a CustomDialog (CustomDialogBuilder).
 */
interface AlertDialogListener {
    fun show(): CustomDialog
}
