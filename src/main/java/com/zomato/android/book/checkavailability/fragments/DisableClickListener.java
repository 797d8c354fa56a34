package com.zomato.android.book.checkavailability.fragments;

import android.view.View;

/**
 * Click on the personal details card. Each click passes false to proceedToAddDetails. The flag is
 * fixed here and does not come from the view.
 */
public final class DisableClickListener implements View.OnClickListener {
    public final CheckAvailabilityFragment fragment;

    public DisableClickListener(CheckAvailabilityFragment checkAvailabilityFragment) {
        this.fragment = checkAvailabilityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.proceedToAddDetails(false);
    }
}
