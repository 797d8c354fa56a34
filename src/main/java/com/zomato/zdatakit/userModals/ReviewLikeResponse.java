/*
 * Gson model of a review like reply carrying the updated Review. Container matches JSON whose
 * "response" key holds it.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;

public class ReviewLikeResponse implements Serializable {

    public ReviewLikeResponse() { }

    @Expose
    @SerializedName("review")
    public Review review;


    public Review getReview() {
        return review;
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        private ReviewLikeResponse resp;

        public ReviewLikeResponse getResp() {
            return resp;
        }

        /**
         * Starts with an empty reply, so getResp is non-null when the "response" key is absent;
         * its review can still be null.
         */
        public Container() {
            resp = new ReviewLikeResponse();
        }
    }
}
