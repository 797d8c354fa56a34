/*
 * Gson model of a booking reply: BookingEnvelope wraps a BookingResponse under "response", which
 * adds the "booking" details to the fields it inherits from ApiStatusResponse.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BookingResponse extends ApiStatusResponse {

    @Expose
    @SerializedName("booking")
    private BookingDetails booking;

    public final BookingDetails getBookingDetails() {
        return booking;
    }

    public static final class BookingEnvelope {

        @Expose
        @SerializedName("response")
        private BookingResponse response;

        public final BookingResponse getResponse() {
            return response;
        }
    }
}
