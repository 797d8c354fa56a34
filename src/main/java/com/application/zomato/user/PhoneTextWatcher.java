/*
 * Watches the phone field of EditProfileActivity. After each edit it compares the new text with
 * the phone number held by the view model, and it flags the form as changed when they differ or
 * when a gender preset exists.
 */
package com.application.zomato.user;

import android.text.Editable;
import android.text.TextWatcher;

public final class PhoneTextWatcher implements TextWatcher {
    public final EditProfileActivity activity;

    public PhoneTextWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The name and email watchers also write this flag, so its value reflects whichever of the
        // three fields was edited last.
        activity.genderChanged = !editable.toString().equals(activity.viewModel.phone);
        // For example, adding one digit to the stored number sets hasChanges to true whatever
        // hasGenderPreset holds.
        activity.viewModel.setHasChanges(!editable.toString().equals(activity.viewModel.phone) || activity.hasGenderPreset);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int param, int param1, int param2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int param, int param1, int param2) {

    }
}
