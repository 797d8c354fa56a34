/*
 * Reacts to the two buttons of a dialog owned by an EDVFragment: both post an ActionRunnable for
 * the dialog to the fragment's view, and only the negative button also dismisses the fragment.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.ActionRunnable
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class EDVDiscardDialogListener(val fragment: EDVFragment) : CustomDialog.DialogActionListener {

    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        fragment.view?.post(ActionRunnable(zCustomDialog, 5))
        if (fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        fragment.view?.post(ActionRunnable(zCustomDialog, 5))
    }
}
