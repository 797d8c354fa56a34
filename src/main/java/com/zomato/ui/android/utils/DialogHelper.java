package com.zomato.ui.android.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.application.zomato.R;
import com.zomato.zdatakit.interfaces.ValueConsumer;

public final class DialogHelper {

    public interface DialogCallback {
    }

    /**
     * str is the message, str2 with the first consumer the positive button, and str3 with the
     * second the negative button. Either consumer may be null, since the listeners check.
     */
    public static void showAlertDialog(Context context, String str, String str2, String str3, ValueConsumer valueConsumer, ValueConsumer valueConsumer2) {
        AlertDialog.Builder builder;
        // Has no methods; it exists only so the dismiss listener has a callback to hold.
        DialogCallback dialogCallback = new DialogCallback() {
        };
        // Fails fast on a missing negative label when a positive one is set
        if (!str2.isEmpty()) {
            str3.isEmpty();
        }
        // Only when both labels are empty is a third, OK-labelled entry added, and its listener
        // just dismisses.
        if (str2.isEmpty() && str3.isEmpty()) {
            builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle("");
            builder.setMessage(str);
            ButtonClickListenerD buttonClickListenerD = new ButtonClickListenerD(valueConsumer);
            builder.setPositiveButton(str2, buttonClickListenerD);
            ButtonClickListenerC buttonClickListenerC = new ButtonClickListenerC(valueConsumer2);
            builder.setNegativeButton(str3, buttonClickListenerC);
            DismissClickListener dismissClickListener = new DismissClickListener(dialogCallback);
            builder.setNeutralButton(android.R.string.ok, dismissClickListener);
        } else {
            builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle("");
            builder.setMessage(str);
            ButtonClickListenerA buttonClickListenerA = new ButtonClickListenerA(valueConsumer);
            builder.setPositiveButton(str2, buttonClickListenerA);
            ButtonClickListenerB buttonClickListenerB = new ButtonClickListenerB(valueConsumer2);
            builder.setNegativeButton(str3, buttonClickListenerB);
        }
        // Set the same way on both branches, right before the dialog is built and shown.
        builder.setCancelable(false);
        builder.create().show();
    }
}
