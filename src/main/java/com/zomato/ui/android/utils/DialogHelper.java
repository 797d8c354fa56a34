package com.zomato.ui.android.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.application.zomato.R;
import com.zomato.zdatakit.interfaces.ValueConsumer;

public final class DialogHelper {

    public interface DialogCallback {
    }

    /**
     * message is the message, positiveText with the first consumer the positive button, and
     * negativeText with the second the negative button. Either consumer may be null, since the listeners check.
     */
    public static void showAlertDialog(Context context, String message, String positiveText, String negativeText, ValueConsumer positiveConsumer, ValueConsumer negativeConsumer) {
        AlertDialog.Builder builder;
        // Has no methods; it exists only so the dismiss listener has a callback to hold.
        DialogCallback dialogCallback = new DialogCallback() {
        };
        // Fails fast on a missing negative label when a positive one is set
        if (!positiveText.isEmpty()) {
            negativeText.isEmpty();
        }
        // Only when both labels are empty is a third, OK-labelled entry added, and its listener
        // just dismisses.
        if (positiveText.isEmpty() && negativeText.isEmpty()) {
            builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle("");
            builder.setMessage(message);
            ButtonClickListenerD buttonClickListenerD = new ButtonClickListenerD(positiveConsumer);
            builder.setPositiveButton(positiveText, buttonClickListenerD);
            ButtonClickListenerC buttonClickListenerC = new ButtonClickListenerC(negativeConsumer);
            builder.setNegativeButton(negativeText, buttonClickListenerC);
            DismissClickListener dismissClickListener = new DismissClickListener(dialogCallback);
            builder.setNeutralButton(android.R.string.ok, dismissClickListener);
        } else {
            builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle("");
            builder.setMessage(message);
            ButtonClickListenerA buttonClickListenerA = new ButtonClickListenerA(positiveConsumer);
            builder.setPositiveButton(positiveText, buttonClickListenerA);
            ButtonClickListenerB buttonClickListenerB = new ButtonClickListenerB(negativeConsumer);
            builder.setNegativeButton(negativeText, buttonClickListenerB);
        }
        // Set the same way on both branches, right before the dialog is built and shown.
        builder.setCancelable(false);
        builder.create().show();
    }
}
