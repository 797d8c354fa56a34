/*
 * Handles each booking-history Resource from BookingHistoryActivity's view model. On success it
 * advances the activity's bookingCount, creates the pager adapter on first use, and splits the
 * bookings into an upcoming list and a past list for the adapter's first and second fragments. On
 * error, or when the resource is null, it hides the progress view and shows the no-content view.
 * Any other status is ignored.
 */
package com.zomato.android.book.activities;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zomato.android.book.adapters.BookingsPagerAdapter;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingHistoryResponse;
import com.zomato.commons.network.Resource;

import java.util.ArrayList;

public final class BookingHistoryObserver implements Observer<Object> {
    public final BookingHistoryActivity activity;

    public BookingHistoryObserver(BookingHistoryActivity bookingHistoryActivity) {
        this.activity = bookingHistoryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    // A success with null data does nothing, so the progress view stays visible.
                    if (resource.data != null) {
                        BookingHistoryResponse bookingHistoryResponse = (BookingHistoryResponse) resource.data;
                        // A null or empty list leaves bookingCount unchanged. For example, a count
                        // of 20 plus a page of 10 makes 30 the next offset.
                        if (!(bookingHistoryResponse == null || bookingHistoryResponse.getBookings() == null || bookingHistoryResponse.getBookings().isEmpty())) {
                            BookingHistoryActivity bookingHistoryActivity2 = this.activity;
                            int previousCount = bookingHistoryActivity2.bookingCount;
                            bookingHistoryActivity2.bookingCount = bookingHistoryResponse.getBookings().size() + previousCount;
                        }
                        BookingHistoryActivity bookingHistoryActivity3 = this.activity;
                        // Only the first success creates the adapter and binds the tabs; later
                        // pages reuse them.
                        if (bookingHistoryActivity3.pagerAdapter == null) {
                            bookingHistoryActivity3.pagerAdapter = new BookingsPagerAdapter(bookingHistoryActivity3);
                            BookingHistoryActivity bookingHistoryActivity4 = this.activity;
                            bookingHistoryActivity4.viewPager.setAdapter(bookingHistoryActivity4.pagerAdapter);
                            BookingHistoryActivity bookingHistoryActivity5 = this.activity;
                            bookingHistoryActivity5.tabsLayout.setupWithViewPager(bookingHistoryActivity5.viewPager);
                        }
                        BookingsPagerAdapter bookingsPagerAdapter = this.activity.pagerAdapter;
                        if (bookingHistoryResponse != null) {
                            bookingsPagerAdapter.getClass();
                            // Split into upcoming and past/modified bookings
                            ArrayList<BookingDetails> upcomingBookings = new ArrayList<>();
                            ArrayList<BookingDetails> pastBookings = new ArrayList<>();
                            if (bookingHistoryResponse.getBookings() != null && !bookingHistoryResponse.getBookings().isEmpty()) {
                                for (BookingDetails bookingDetails : bookingHistoryResponse.getBookings()) {
                                    // A booking is past when its past flag is 1 or its modified
                                    // flag is "2". For example, flags 0 and "1" put it in
                                    // upcoming.
                                    if (bookingDetails.getPastBookingFlag() == 1 || bookingDetails.getModifiedFlag().equals("2")) {
                                        pastBookings.add(bookingDetails);
                                    } else {
                                        upcomingBookings.add(bookingDetails);
                                    }
                                }
                            }
                            // hasMore is true only when getHasMore is exactly 1; 0 or 2, for
                            // example, give false.
                            boolean hasMore = true;
                            if (bookingHistoryResponse.getHasMore() != 1) {
                                hasMore = false;
                            }
                            // Only the upcoming fragment (index 0) gets the polling frequency and
                            // the continue flag, while the past fragment gets zeros. The adapter
                            // must therefore hold at least two fragments.
                            bookingsPagerAdapter.fragments.get(0).setBookings(upcomingBookings, hasMore, bookingHistoryResponse.getPollingFrequency(), bookingHistoryResponse.getContinuePolling());
                            bookingsPagerAdapter.fragments.get(1).setBookings(pastBookings, hasMore, 0, 0);
                        }
                        // The progress view is hidden after every success with non-null data, even
                        // when both lists are empty.
                        this.activity.setProgressVisibility(View.GONE);
                    }
                    break;
                case ERROR: {
                    BookingHistoryActivity bookingHistoryActivity = this.activity;
                    int i = BookingHistoryActivity.emptyCount;
                    bookingHistoryActivity.setProgressVisibility(View.GONE);
                    BookingHistoryActivity.setupNoContentView(this.activity);
                    break;
                }
                default:
                    break;
            }
        } else {
            // A null resource is handled the same way as an error.
            BookingHistoryActivity bookingHistoryActivity6 = this.activity;
            int i3 = BookingHistoryActivity.emptyCount;
            bookingHistoryActivity6.setProgressVisibility(View.GONE);
            BookingHistoryActivity.setupNoContentView(this.activity);
        }
    }
}
