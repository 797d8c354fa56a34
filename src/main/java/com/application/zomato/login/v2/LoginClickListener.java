/*
 * Picks its click behaviour from a type code fixed at construction, so one listener class can
 * serve several call sites; a click on any type but 0 returns without acting.
 */
package com.application.zomato.login.v2;

import android.view.View;

import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment;
import com.zomato.commons.helpers.KeyboardPaddingHelper;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click to choose the branch.
     */
    public final int type;

    public LoginClickListener(int type) {
        this.type = type;
    }

    // Type 0 focuses the clicked view and shows the keyboard; other types do nothing.
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EmailOtpFragment.Companion companion = EmailOtpFragment.Companion;
                view.requestFocus();
                KeyboardPaddingHelper.showKeyboard(view);
                return;
            default:
                LocationCorrectionPromptFragment.Companion companion2 = LocationCorrectionPromptFragment.Companion;
                return;
        }
    }
}
