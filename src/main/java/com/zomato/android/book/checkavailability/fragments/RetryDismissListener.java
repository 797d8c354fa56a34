/*
 * Handles OK on the booking-error dialog by closing it and undoing the loading state set while the
 * request ran, so the next button can be pressed again.
 */
package com.zomato.android.book.checkavailability.fragments;

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class RetryDismissListener implements CustomDialog.DialogActionListener {
    public final BookingResponseObserver observer;

    public RetryDismissListener(BookingResponseObserver bookingResponseObserver) {
        this.observer = bookingResponseObserver;
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.CustomDialog.DialogActionListener
    public final void onPositiveClick(CustomDialog customDialog) {
        customDialog.dismiss();
        CheckAvailabilityFragment checkAvailabilityFragment = this.observer.fragment;
        int i = CheckAvailabilityFragment.DEFAULT_INDEX;
        checkAvailabilityFragment.setDummyVisibility(false);
        // Reaches the fragment through the observer that built the dialog.
        this.observer.fragment.nextButton.setLoading(false);
    }

    @Override // com.zomato.ui.atomiclib.snippets.dialog.CustomDialog.DialogActionListener
    public final void onNegativeClick(CustomDialog customDialog) {
    }
}
