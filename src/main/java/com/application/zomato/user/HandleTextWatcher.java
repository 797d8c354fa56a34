/*
 * Marks the edit profile form as changed whenever the handle field differs from the view model's
 * stored handle, and as unchanged when it matches exactly.
 */
package com.application.zomato.user;

import android.text.Editable;
import android.text.TextWatcher;

public final class HandleTextWatcher implements TextWatcher {
    public final EditProfileViewModel viewModel;

    public HandleTextWatcher(EditProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean hasChanges = false;
        EditProfileViewModel editProfileViewModel = this.viewModel;
        // The comparison is case- and whitespace-sensitive, so "Foodie" against a stored "foodie"
        // counts as a change.
        if (!editable.toString().equals(this.viewModel.handle)) {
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
