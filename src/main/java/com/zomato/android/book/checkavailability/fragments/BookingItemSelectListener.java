/*
 * Forwards a party-slot selection to the fragment's static dialRestaurant helper.
 */
package com.zomato.android.book.checkavailability.fragments;

import com.zomato.android.book.adapters.PartySlotAdapter;
import com.zomato.android.book.data.BookingItemModelData;

public final class BookingItemSelectListener implements PartySlotAdapter.OnPartySlotSelectedListener {
    public final CheckAvailabilityFragment fragment;

    /**
     * Accepts only the Medio fragment but keeps it as the base CheckAvailabilityFragment, which is
     * the type dialRestaurant takes.
     */
    public BookingItemSelectListener(MedioCheckAvailabilityFragment medioCheckAvailabilityFragment) {
        this.fragment = medioCheckAvailabilityFragment;
    }

    @Override // com.zomato.android.book.adapters.PartySlotAdapter.OnPartySlotSelectedListener
    public final void onSlotSelected(BookingItemModelData bookingItemModelData) {
        // The selected item model is passed through unchanged, together with the stored fragment.
        CheckAvailabilityFragment.dialRestaurant(this.fragment, bookingItemModelData);
    }
}
