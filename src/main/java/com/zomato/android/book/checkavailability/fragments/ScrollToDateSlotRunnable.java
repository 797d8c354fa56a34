/*
 * Scrolls the Dimmi fragment's date list to a given position, then selects that date by passing
 * its parsed date to the fragment's date listener.
 */
package com.zomato.android.book.checkavailability.fragments;

import com.zomato.android.book.models.DateSlot;

import java.util.ArrayList;

public final class ScrollToDateSlotRunnable implements Runnable {
    public final DimmiCheckAvailabilityFragment fragment;
    public final int index;
    /**
     * Raw list whose elements are cast to DateSlot; index must be within its bounds, or get throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList dateSlots;

    public ScrollToDateSlotRunnable(DimmiCheckAvailabilityFragment dimmiCheckAvailabilityFragment, int index, ArrayList dateSlots) {
        this.fragment = dimmiCheckAvailabilityFragment;
        this.index = index;
        this.dateSlots = dateSlots;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The RecyclerView must already have a layout manager when this runs.
        this.fragment.dateRecyclerView.getLayoutManager().scrollToPosition(this.index);
        // The selection is posted to the RecyclerView so it runs on a later pass of the main
        // looper, after the scroll request has been queued.
        this.fragment.dateRecyclerView.post(new Runnable() { // from class: com.zomato.android.book.checkavailability.fragments.ScrollToDateSlotRunnable.1
            @Override // java.lang.Runnable
            public final void run() {
                ScrollToDateSlotRunnable scrollToDateSlotRunnable = ScrollToDateSlotRunnable.this;
                scrollToDateSlotRunnable.fragment.getDateListener().accept(((DateSlot) scrollToDateSlotRunnable.dateSlots.get(scrollToDateSlotRunnable.index)).parsedDate);
            }
        });
    }
}
