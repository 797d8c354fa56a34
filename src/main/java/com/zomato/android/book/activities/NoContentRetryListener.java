package com.zomato.android.book.activities;

import android.view.View;

import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;

/**
 * Set when booking failed while offline. A click reruns the book action and hides the view.
 */
public final class NoContentRetryListener implements ClickListener {
    public final BookingResultObserver observer;
    public final NoContentView noContentView;

    public NoContentRetryListener(BookingResultObserver bookingResultObserver, NoContentView noContentView) {
        this.observer = bookingResultObserver;
        this.noContentView = noContentView;
    }

    @Override
    public final void onClick(View view) {
        AddBookingDetails.handleBookClick(this.observer.details);
        this.noContentView.setVisibility(View.INVISIBLE);
    }
}
