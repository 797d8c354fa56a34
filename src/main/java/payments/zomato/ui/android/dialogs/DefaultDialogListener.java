/*
 * Listener that only dismisses the dialog on either button, used by CustomDialog.Builder when no
 * listener is set.
 */
package payments.zomato.ui.android.dialogs;

import payments.zomato.ui.android.dialogs.CustomDialog.DialogListener;

public final class DefaultDialogListener implements DialogListener {
    @Override
    public final void onPositiveClick(CustomDialog customDialog) {
        customDialog.dismiss();
    }

    @Override
    public final void onNegativeClick(CustomDialog customDialog) {
        customDialog.dismiss();
    }
}
