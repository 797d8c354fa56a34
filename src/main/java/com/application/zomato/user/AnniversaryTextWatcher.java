/*
 * Watches the anniversary text field of EditProfileActivity and, after each edit, compares the
 * text with the anniversary text held in the view model's profileData. A difference sets
 * isAnniversaryAltFooter, which this class never clears. genderChanged and the view model's
 * has-changes flag follow the comparison both ways, so typing the stored value back clears them.
 */
package com.application.zomato.user;

import android.text.Editable;
import android.text.TextWatcher;

public final class AnniversaryTextWatcher implements TextWatcher {
    public final EditProfileActivity activity;

    public AnniversaryTextWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!editable.toString().equals(activity.viewModel.profileData.getAnniversarySection().getText())) {
            activity.isAnniversaryAltFooter = true;
        }
        activity.genderChanged = !editable.toString().equals(activity.viewModel.profileData.getAnniversarySection().getText());
        activity.viewModel.setHasChanges(!editable.toString().equals(activity.viewModel.profileData.getAnniversarySection().getText()));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
