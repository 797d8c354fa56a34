/*
 * Forwards taps on a preferences dialog to NotificationPrefsFragment.handleDialogAction. The
 * positive button is paired with firstItem and the negative button with secondItem, and the dialog
 * is passed along with each.
 */
package com.application.zomato.notification

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.DialogActionItem

class NotificationDialogListener(
    val fragment: NotificationPrefsFragment,
    val firstItem: DialogActionItem,
    val secondItem: DialogActionItem
) : CustomDialog.DialogActionListener {

    override fun onNegativeClick(dialog: CustomDialog) {
        NotificationPrefsFragment.handleDialogAction(fragment, secondItem, dialog)
    }

    override fun onPositiveClick(dialog: CustomDialog) {
        NotificationPrefsFragment.handleDialogAction(fragment, firstItem, dialog)
    }
}
