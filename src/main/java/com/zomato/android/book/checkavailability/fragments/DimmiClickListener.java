/*
 * Forwards a click to the Dimmi fragment's toolbar communicator.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.view.View;

public final class DimmiClickListener implements View.OnClickListener {
    public final DimmiCheckAvailabilityFragment fragment;

    public DimmiClickListener(DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment) {
        this.fragment = dimmiCheckAvailabilityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // toolbarCommunicator must be set before the click, since it is used without a null check.
        this.fragment.toolbarCommunicator.onActionClicked();
    }
}
