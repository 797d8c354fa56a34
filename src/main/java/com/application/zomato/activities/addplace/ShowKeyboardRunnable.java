/*
 * Asks the input method service to show the soft keyboard for one edit field; AddPlaceActivity
 * posts it 100 ms after focusing the name field.
 */
package com.application.zomato.activities.addplace;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

/**
 * Linked to {@link AddPlaceActivity}
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final AddPlaceActivity activity;
    public final ZEditTextFinal editText;

    public ShowKeyboardRunnable(AddPlaceActivity activity, ZEditTextFinal editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard without the implicit or forced show options.
        imm.showSoftInput(editText, 0);
    }
}
