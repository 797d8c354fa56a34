/*
 * Watches the profile description field and, after each edit, fires two view model property
 * notifications and then marks the form changed or unchanged by comparing the new text with the
 * view model's stored description.
 */
package com.application.zomato.user;

import android.text.Editable;
import android.text.TextWatcher;

public final class DescriptionTextWatcher implements TextWatcher {
    public final EditProfileViewModel viewModel;

    public DescriptionTextWatcher(EditProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean hasChanges = false;
        editable.toString().trim().length();
        this.viewModel.notifyPropertyChanged(579);
        editable.length();
        this.viewModel.notifyPropertyChanged(146);
        EditProfileViewModel editProfileViewModel = this.viewModel;
        // The untrimmed text is compared case-sensitively, so adding a trailing space counts as a
        // change, and typing the stored text back exactly clears the flag.
        if (!editable.toString().equals(this.viewModel.description)) {
            hasChanges = true;
        }
        editProfileViewModel.setHasChanges(hasChanges);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
