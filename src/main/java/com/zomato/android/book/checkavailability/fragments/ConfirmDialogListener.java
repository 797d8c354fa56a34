/*
 * Handles the call-confirmation dialog: the negative button only closes it, and the positive
 * button closes it and then asks the fragment to call the restaurant.
 */
package com.zomato.android.book.checkavailability.fragments;

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class ConfirmDialogListener implements CustomDialog.DialogActionListener {
    public final AdapterListener owner;

    public ConfirmDialogListener(AdapterListener adapterListener) {
        this.owner = adapterListener;
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.CustomDialog.DialogActionListener
    public final void onNegativeClick(CustomDialog customDialog) {
        customDialog.dismiss();
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.CustomDialog.DialogActionListener
    public final void onPositiveClick(CustomDialog customDialog) {
        customDialog.dismiss();
        CheckAvailabilityFragment checkAvailabilityFragment = this.owner.fragment;
        // The restaurant data is read from the fragment at click time, not when the dialog was
        // built.
        checkAvailabilityFragment.callPhoneIfAllowed(checkAvailabilityFragment.restaurantData);
    }
}
