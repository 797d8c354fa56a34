/*
 * Second stage of time-slot selection: it reads the list and index kept by the scroll runnable and
 * passes that slot to the fragment's timeListener.
 */
package com.zomato.android.book.checkavailability.fragments;

public final class SelectSlotRunnable implements Runnable {
    public final ScrollToSlotRunnable scrollRunnable;

    public SelectSlotRunnable(ScrollToSlotRunnable scrollToSlotRunnable) {
        this.scrollRunnable = scrollToSlotRunnable;
    }

    @Override
    public final void run() {
        ScrollToSlotRunnable scrollToSlotRunnable = this.scrollRunnable;
        scrollToSlotRunnable.fragment.timeListener.accept(scrollToSlotRunnable.list.get(scrollToSlotRunnable.index));
    }
}
