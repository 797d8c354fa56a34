/*
 * Holds the check-availability fragment for the time-slot adapter's action callbacks;
 * ConfirmDialogListener reaches the fragment through the owner field.
 */
package com.zomato.android.book.checkavailability.fragments;

import com.zomato.android.book.adapters.TimeSlotAdapter2;

public final class AdapterListener implements TimeSlotAdapter2.SlotActionListener {
    public final CheckAvailabilityFragment fragment;

    public AdapterListener(CheckAvailabilityFragment checkAvailabilityFragment) {
        this.fragment = checkAvailabilityFragment;
    }
}
