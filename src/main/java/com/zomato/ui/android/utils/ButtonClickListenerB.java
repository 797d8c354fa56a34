/*
 * Dialog button listener that dismisses the dialog on a press, then passes null to the stored
 * consumer. DialogHelper attaches one to the negative button when a label is given.
 */
package com.zomato.ui.android.utils;

import android.content.DialogInterface;

import com.zomato.zdatakit.interfaces.ValueConsumer;

public final class ButtonClickListenerB implements DialogInterface.OnClickListener {
    public final ValueConsumer dialogCallback;

    public ButtonClickListenerB(ValueConsumer valueConsumer) {
        this.dialogCallback = valueConsumer;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ValueConsumer valueConsumer = this.dialogCallback;
        // A null consumer is allowed, and the press then only dismisses.
        if (valueConsumer != null) {
            valueConsumer.accept(null);
        }
    }
}
