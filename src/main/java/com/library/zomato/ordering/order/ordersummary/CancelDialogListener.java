/*
 * Dialog action listener for the taxes sheet: the positive button dismisses the dialog and the
 * negative button cancels it.
 */
package com.library.zomato.ordering.order.ordersummary;

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class CancelDialogListener implements CustomDialog.DialogActionListener {
    @Override
    public void onPositiveClick(CustomDialog customDialog) {
        customDialog.dismiss();
    }

    @Override
    public void onNegativeClick(CustomDialog customDialog) {
        customDialog.cancel();
    }
}
