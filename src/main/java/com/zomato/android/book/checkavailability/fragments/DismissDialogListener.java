/*
 * Closes a dialog on either button and does nothing else, for dialogs that only inform the user.
 */
package com.zomato.android.book.checkavailability.fragments;

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class DismissDialogListener implements CustomDialog.DialogActionListener {
    @Override // com.zomato.ui.atomiclib.snippets.dialog.CustomDialog.DialogActionListener
    public final void onNegativeClick(CustomDialog customDialog) {
        customDialog.dismiss();
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.CustomDialog.DialogActionListener
    public final void onPositiveClick(CustomDialog customDialog) {
        // Unlike RetryDismissListener, the positive button leaves the fragment's loading state
        // alone.
        customDialog.dismiss();
    }
}
