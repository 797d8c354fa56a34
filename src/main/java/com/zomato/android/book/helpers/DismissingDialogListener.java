/*
 * Dialog action handler where the negative button does nothing and the positive button notifies
 * the consumer, if one is set, with null and then dismisses the dialog.
 */
package com.zomato.android.book.helpers;

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.zdatakit.interfaces.ValueConsumer;

public final class DismissingDialogListener implements CustomDialog.DialogActionListener {
    public final ValueConsumer listener = null;

    @Override // com.zomato.ui.atomiclib.snippets.dialog.CustomDialog.DialogActionListener
    public final void onNegativeClick(CustomDialog customDialog) {
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.CustomDialog.DialogActionListener
    public final void onPositiveClick(CustomDialog customDialog) {
        ValueConsumer valueConsumer = this.listener;
        if (valueConsumer != null) {
            valueConsumer.accept(null);
        }
        // Dismissal happens after the consumer runs, whether or not a consumer exists.
        customDialog.dismiss();
    }
}
