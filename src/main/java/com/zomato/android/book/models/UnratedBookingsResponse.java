/*
 * Top-level reply about unrated bookings. Container takes the "response" object, which holds the
 * unrated booking details, a blocker flag, user-seated data and a feedback-first flag. Only the
 * booking details and the seated data have getters.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UnratedBookingsResponse implements Serializable {

    @Expose
    @SerializedName("unrated_booking")
    private UnratedBookingDetails unratedBookingDetails;

    @Expose
    @SerializedName("show_blocker")
    private Integer showBlocker;

    @Expose
    @SerializedName("user_seated")
    private UserSeated userSeated;

    /**
     * A primitive boolean, so an absent key leaves it false.
     */
    @Expose
    @SerializedName("show_feedback_first_popup")
    private boolean showFeedbackFirstPopup;

    public final UnratedBookingDetails getUnratedBookingDetails() {
        return unratedBookingDetails;
    }

    public final UserSeated getUserSeated() {
        return userSeated;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("response")
        public UnratedBookingsResponse unratedBookings;

        public UnratedBookingsResponse getUnratedBookings() {
            return unratedBookings;
        }
    }
}
