package com.zomato.ui.android.utils;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.application.zomato.R;
import com.zomato.zdatakit.interfaces.ValueConsumer;

public final class DialogHelper {

    public interface DialogCallback {
    }

    /**
     * str goes to field f, str2 with the first consumer to g and h, and str3 with the second to i
     * and j. Either consumer may be null, since the listeners check.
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
        // Only when both labels are empty is a third, empty-labelled entry added, and its listener
        // just dismisses.
        if (str2.isEmpty() && str3.isEmpty()) {
            builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle("");
            AlertController.AlertParams layoutParams = builder.a;
            layoutParams.f = str;
            ButtonClickListenerD buttonClickListenerD = new ButtonClickListenerD(valueConsumer);
            layoutParams.g = str2;
            layoutParams.h = buttonClickListenerD;
            ButtonClickListenerC buttonClickListenerC = new ButtonClickListenerC(valueConsumer2);
            layoutParams.i = str3;
            layoutParams.j = buttonClickListenerC;
            DismissClickListener dismissClickListener = new DismissClickListener(dialogCallback);
            layoutParams.k = "";
            layoutParams.l = dismissClickListener;
        } else {
            builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle("");
            AlertController.AlertParams layoutParams2 = builder.a;
            layoutParams2.f = str;
            ButtonClickListenerA buttonClickListenerA = new ButtonClickListenerA(valueConsumer);
            layoutParams2.g = str2;
            layoutParams2.h = buttonClickListenerA;
            ButtonClickListenerB buttonClickListenerB = new ButtonClickListenerB(valueConsumer2);
            layoutParams2.i = str3;
            layoutParams2.j = buttonClickListenerB;
        }
        // Set the same way on both branches, right before the dialog is built and shown.
        builder.a.m = false;
        builder.create().show();
    }
}
