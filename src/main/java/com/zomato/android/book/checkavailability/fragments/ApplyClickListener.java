/*
 * Starts the fragment's booking step on a click through onReadyForBooking, ignoring which view was
 * clicked.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener {
    public final CheckAvailabilityFragment fragment;

    public ApplyClickListener(CheckAvailabilityFragment checkAvailabilityFragment) {
        this.fragment = checkAvailabilityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is not passed on, so several views can share this listener.
        this.fragment.onReadyForBooking();
    }
}
