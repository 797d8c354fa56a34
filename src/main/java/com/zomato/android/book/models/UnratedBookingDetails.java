/*
 * Describes a booking awaiting a rating, as sent in JSON: status, restaurant and user ids, booking
 * time, provider, the restaurant, rating details for the visited and not-visited cases, an order
 * id and a pre-rating pop-up. It has only getters, so it is filled by deserialization. Two int
 * flags become booleans by comparing with 1.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.ViewBuilderUtils;

public class UnratedBookingDetails implements Serializable {

    /**
     * The field name ends in Id but the JSON key is "booking_status"; the value is returned as
     * given.
     */
    @Expose
    @SerializedName("booking_status")
    private int bookingStatusId;

    @Expose
    @SerializedName("res_id")
    private int resId;

    @Expose
    @SerializedName("booking_time")
    private String bookingTime;

    /**
     * A primitive int, so a missing key leaves 0 and isBlocker returns false; only 1 gives true,
     * and the same holds for bookingConfirmed.
     */
    @Expose
    @SerializedName("is_blocker")
    private int blocker;

    /**
     * Filled from the "booking_from" key, despite the field name.
     */
    @Expose
    @SerializedName("booking_from")
    private String providerName;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;

    @Expose
    @SerializedName("rating_visited")
    private RatingParentModel visitedRatingDetails;

    @Expose
    @SerializedName("rating_not_visited")
    private RatingDetails notVisitedRatingDetails;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("pre_rating")
    private PreRatingPopDetails preRatingPopDetails;

    @Expose
    @SerializedName("is_booking_confirmed")
    private int bookingConfirmed;

    public int getBookingStatusId() {
        return bookingStatusId;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public boolean isBlocker() {
        return blocker == 1;
    }

    public int getUserId() {
        return userId;
    }

    public RatingParentModel getVisitedRatingDetails() {
        return visitedRatingDetails;
    }

    public RatingDetails getNotVisitedRatingDetails() {
        return notVisitedRatingDetails;
    }

    public int getResId() {
        return resId;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getOrderId() {
        // Passes a new StringBuilder, orderId and an empty string to
        // ViewBuilderUtils.appendTwoAndBuild and returns what that builds, instead of returning
        // the field directly.
        return ViewBuilderUtils.appendTwoAndBuild(new StringBuilder(), orderId, "");
    }

    public PreRatingPopDetails getPreRatingPopDetails() {
        return preRatingPopDetails;
    }

    public boolean isBookingConfirmed() {
        return bookingConfirmed == 1;
    }

}
