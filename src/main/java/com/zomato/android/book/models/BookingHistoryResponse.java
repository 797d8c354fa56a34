/*
 * Holds one page of booking history as Gson parses it. The bookings array arrives as
 * BookingDetails.BookingContainer wrappers; getBookings unwraps them into a fresh list, and
 * setBookings wraps a plain list back. The other fields are the paging and polling numbers from
 * the same response.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingHistoryResponse implements Serializable {

    @Expose
    @SerializedName("has_more")
    private int hasMore;

    @Expose
    @SerializedName("bookings")
    private ArrayList<BookingDetails.BookingContainer> bookingsContainer;

    @Expose
    @SerializedName("polling_frequency")
    public int pollingFrequency;

    @Expose
    @SerializedName("continue_polling")
    public int continuePolling;

    /**
     * Not bound to any JSON key; it only holds the list built by the most recent getBookings call.
     */
    private ArrayList<BookingDetails> listBookingDetails;

    /**
     * Starts with an empty wrapper list, so a response with no bookings key makes getBookings
     * return null.
     */
    public BookingHistoryResponse() {
        bookingsContainer = new ArrayList<>();
    }

    /**
     * Returns null, not an empty list, when the wrappers are null or empty. Otherwise it rebuilds
     * the list on every call and drops null wrappers and wrappers with no booking, so wrappers [A,
     * null, empty] give [A].
     */
    public ArrayList<BookingDetails> getBookings() {
        if (bookingsContainer == null || bookingsContainer.isEmpty()) {
            return null;
        }
        listBookingDetails = new ArrayList<>(bookingsContainer.size());
        for (int i = 0; i < bookingsContainer.size(); i++) {
            if (bookingsContainer.get(i) != null && bookingsContainer.get(i).getBookingDetails() != null) {
                listBookingDetails.add(bookingsContainer.get(i).getBookingDetails());
            }
        }
        return listBookingDetails;
    }

    /**
     * A null argument clears the wrappers. Each element, null included, gets its own wrapper, so
     * [A, null, B] makes three wrappers and getBookings then returns [A, B].
     */
    public void setBookings(ArrayList<BookingDetails> bookings) {
        if (bookings == null) {
            bookingsContainer = null;
        } else {
            ArrayList<BookingDetails.BookingContainer> listContainer = new ArrayList<>(bookings.size());
            BookingDetails.BookingContainer container;

            for (BookingDetails bookingDetails : bookings) {
                container = new BookingDetails.BookingContainer();
                container.setBookingDetails(bookingDetails);
                listContainer.add(container);
            }
            bookingsContainer = listContainer;
        }
    }

    public int getPollingFrequency() {
        return pollingFrequency;
    }

    public int getContinuePolling() {
        return continuePolling;
    }

    public int getHasMore() {
        return hasMore;
    }
}
