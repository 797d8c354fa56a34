package com.zomato.android.book.checkavailability.fragments;

import android.view.View;

/**
 * Click on the "no slots" text: calls the restaurant's first phone number. The text is made
 * clickable only when that number is non-blank.
 */
public final class SessionCallback implements View.OnClickListener {
    public final CheckAvailabilityFragment fragment;

    public SessionCallback(CheckAvailabilityFragment checkAvailabilityFragment) {
        this.fragment = checkAvailabilityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.callPhoneIfAllowed(this.fragment.restaurantData);
    }
}
