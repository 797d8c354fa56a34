/*
 * First stage of party-slot selection. It scrolls the fragment's guest list to the stored index,
 * then posts SelectPartySlotRunnable, so the slot is handed to partyListener on a later pass of
 * the main thread's queue. The index must be a valid position in the stored list.
 */
package com.zomato.android.book.checkavailability.fragments;

import java.util.ArrayList;

public final class ScrollToPartySlotRunnable implements Runnable {
    public final DimmiCheckAvailabilityFragment fragment;
    public final int index;
    public final ArrayList list;

    public ScrollToPartySlotRunnable(DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment, int position, ArrayList arrayList) {
        this.fragment = dimmiCheckAvailabilityFragment;
        this.index = position;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        this.fragment.guestRecyclerView.getLayoutManager().scrollToPosition(this.index);
        this.fragment.guestRecyclerView.post(new SelectPartySlotRunnable(this));
    }
}
