/*
 * Shows a "change" action on the location field once it holds text and clears that action when it
 * is empty, so the label follows whatever address the search result writes into the field.
 */
package com.application.zomato.activities.addplace;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;

/**
 * Linked to {@link com.application.zomato.activities.addplace.AddPlaceActivity}
 */
public final class LocationTextWatcher implements TextWatcher {
    public final AddPlaceActivity activity;

    public LocationTextWatcher(AddPlaceActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Any non-empty text counts, including text made only of spaces.
        if (editable.toString().length() > 0) {
            activity.infoForm.locationEt.setRightActionText(ResourceHelper.getString(R.string.change));
        } else {
            activity.infoForm.locationEt.setRightActionText("");
        }
    }
}
