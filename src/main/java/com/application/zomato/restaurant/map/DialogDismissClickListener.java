/*
 * Closes the given AlertDialog when the view it is attached to is tapped, and holds no other
 * state.
 */
package com.application.zomato.restaurant.map;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

    }
}
