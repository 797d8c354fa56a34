/*
 * Gson model of a reply to a review delete request, holding the status, a message and the affected
 * Review. Container matches JSON whose "response" key holds it.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;

public class ReviewDeleteResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("review")
    private Review review;

    /**
     * No-arg constructor for Gson and Container's default; all three fields start as null.
     */
    public ReviewDeleteResponse() { }

    public String getStatus() {
        return status;
    }

    public ReviewDeleteResponse(String status, String message, Review review) {
        this.status = status;
        this.message = message;
        this.review = review;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Review getReview() {
        return review;
    }

    public void setReview(Review review) {
        this.review = review;
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        private ReviewDeleteResponse response;

        public ReviewDeleteResponse getResponse() {
            return response;
        }

        public void setResponse(ReviewDeleteResponse response) {
            this.response = response;
        }

        /**
         * Creates an empty response, so getResponse is non-null even when the JSON lacks the
         * "response" key and Gson uses this constructor.
         */
        public Container() {
            this.response = new ReviewDeleteResponse();
        }

        /**
         * Wraps a reply built in code; the argument is stored as given, including null.
         */
        public Container(ReviewDeleteResponse response) {
            this.response = response;
        }
    }
}
