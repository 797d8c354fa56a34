/*
 * First stage of time-slot selection. It scrolls the fragment's time list to the stored index,
 * then posts SelectSlotRunnable, so the slot is handed to timeListener on a later pass of the main
 * thread's queue. The index must be a valid position in the stored list.
 */
package com.zomato.android.book.checkavailability.fragments;

import java.util.ArrayList;

public final class ScrollToSlotRunnable implements Runnable {
    public final DimmiCheckAvailabilityFragment fragment;
    public final int index;
    public final ArrayList list;

    public ScrollToSlotRunnable(DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment, int position, ArrayList arrayList) {
        this.fragment = dimmiCheckAvailabilityFragment;
        this.index = position;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        this.fragment.timeRecyclerView.getLayoutManager().scrollToPosition(this.index);
        this.fragment.timeRecyclerView.post(new SelectSlotRunnable(this));
    }
}
