/*
 * Second stage of party-slot selection: it reads the list and index kept by the scroll runnable
 * and passes that slot to the fragment's partyListener.
 */
package com.zomato.android.book.checkavailability.fragments;

public final class SelectPartySlotRunnable implements Runnable {
    public final ScrollToPartySlotRunnable scrollRunnable;

    public SelectPartySlotRunnable(ScrollToPartySlotRunnable scrollToPartySlotRunnable) {
        this.scrollRunnable = scrollToPartySlotRunnable;
    }

    @Override
    public final void run() {
        ScrollToPartySlotRunnable scrollToPartySlotRunnable = this.scrollRunnable;
        scrollToPartySlotRunnable.fragment.partyListener.accept(scrollToPartySlotRunnable.list.get(scrollToPartySlotRunnable.index));
    }
}
