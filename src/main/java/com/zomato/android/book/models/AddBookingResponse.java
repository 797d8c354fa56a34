/*
 * Gson model of an add-booking reply, extending the common API status fields with the booking, an
 * order id and a provider response; ResponseEnvelope unwraps it from a top-level response key.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddBookingResponse extends ApiStatusResponse implements Serializable {
    @Expose
    @SerializedName("booking")
    private BookingDetails bookingDetails;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    /**
     * Has no getter or setter, so the provider's restaurant message is only reachable through
     * serialization.
     */
    @Expose
    @SerializedName("provider_response")
    private ProviderResponse providerResponse;

    public BookingDetails getBookingDetails() {
        return this.bookingDetails;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setBookingDetails(BookingDetails bookingDetails2) {
        this.bookingDetails = bookingDetails2;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public class ProviderResponse implements Serializable {
        @Expose
        @SerializedName("restaurant_message")
        private String restaurantMessage;
    }

    public static final class ResponseEnvelope {
        @Expose
        @SerializedName("response")
        public AddBookingResponse response;
    }
}
