/*
 * Watches the birthday text field of EditProfileActivity and compares each edit with the birthday
 * text in the view model's profileData. A difference sets isBirthdayAltFooter, which stays set.
 * genderChanged and the view model's has-changes flag track whether the text currently differs, so
 * restoring the stored text clears both.
 */
package com.application.zomato.user;

import android.text.Editable;
import android.text.TextWatcher;

public final class BirthdayTextWatcher implements TextWatcher {
    public final EditProfileActivity activity;

    public BirthdayTextWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!editable.toString().equals(activity.viewModel.profileData.getBirthdaySection().getText())) {
            activity.isBirthdayAltFooter = true;
        }
        activity.genderChanged = !editable.toString().equals(activity.viewModel.profileData.getBirthdaySection().getText());
        activity.viewModel.setHasChanges(!editable.toString().equals(activity.viewModel.profileData.getBirthdaySection().getText()));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
