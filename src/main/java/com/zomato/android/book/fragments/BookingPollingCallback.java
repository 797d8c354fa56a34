/*
 * Merges a polled booking-history response into the bookings the fragment already holds. For each
 * booking in the response, the first held booking with the same order id has its status, colour,
 * description, polling and flag fields overwritten. Held bookings that are absent from the
 * response keep their values. After the merge, the fragment's poll interval and poll count are
 * taken from the response and the view is refreshed. A null response, one with no list or one with
 * an empty list changes nothing, including the polling fields.
 */
package com.zomato.android.book.fragments;

import com.zomato.android.book.asyncs.BookingHistoryAsyncTask;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingHistoryResponse;

public final class BookingPollingCallback extends BookingHistoryAsyncTask {
    public final BookingsFragment bookingsFragment;

    public BookingPollingCallback(BookingsFragment bookingsFragment2) {
        this.bookingsFragment = bookingsFragment2;
    }

    @Override
    public final void onHistoryLoaded(BookingHistoryResponse bookingHistoryResponse) {
        if (bookingHistoryResponse != null && bookingHistoryResponse.getBookings() != null && !bookingHistoryResponse.getBookings().isEmpty()) {
            for (BookingDetails bookingDetails : bookingHistoryResponse.getBookings()) {
                // Each polled booking scans the whole held list, so the work grows as polled times
                // held. The break stops at the first order-id match, so when held ids repeat only
                // the first copy is updated.
                for (BookingDetails next : this.bookingsFragment.bookings) {
                    if (next != null && next.getOrderId().equals(bookingDetails.getOrderId())) {
                        next.setStatus(bookingDetails.getStatus());
                        next.setStatusColor(bookingDetails.getStatusColor());
                        next.setStatusDescription(bookingDetails.getStatusDescription());
                        next.setContinuePolling(bookingDetails.getContinuePolling());
                        next.setPollingFrequency(bookingDetails.getPollingFrequency());
                        next.setModifiable(bookingDetails.getModifiable());
                        next.setModifiedFlag(bookingDetails.getModifiedFlag());
                        next.setPastBookingFlag(bookingDetails.getPastBookingFlag());
                        next.setCancellable(bookingDetails.getCancellable());
                        break;
                    }
                }
            }
            this.bookingsFragment.pollIntervalSeconds = bookingHistoryResponse.getPollingFrequency();
            this.bookingsFragment.pendingPollCount = bookingHistoryResponse.getContinuePolling();
            this.bookingsFragment.refreshView();
        }
    }
}
