/*
 * Click listener for the positive button that passes each click, along with its dialog, to the
 * dialog's listener.
 */
package payments.zomato.ui.android.dialogs;

import android.view.View;

import payments.zomato.ui.android.dialogs.CustomDialog.DialogListener;

public final class DialogPositiveListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final DialogListener listener;

    public DialogPositiveListener(CustomDialog customDialog, DialogListener dialogListener) {
        this.dialog = customDialog;
        this.listener = dialogListener;
    }

    @Override
    public final void onClick(View view) {
        DialogListener dialogListener = this.listener;
        // With a null listener the click is ignored and the dialog stays open.
        if (dialogListener != null) {
            dialogListener.onPositiveClick(this.dialog);
        }
    }
}
