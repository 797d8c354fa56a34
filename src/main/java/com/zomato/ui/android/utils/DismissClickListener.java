/*
 * Listener for DialogHelper's neutral OK button. It dismisses the dialog and does nothing else
 * with its callback.
 */
package com.zomato.ui.android.utils;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final DialogHelper.DialogCallback dialogCallback;

    public DismissClickListener(DialogHelper.DialogCallback dialogCallback2) {
        this.dialogCallback = dialogCallback2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Calling getClass() on the field throws NullPointerException if the callback is null.
        this.dialogCallback.getClass();
    }
}
