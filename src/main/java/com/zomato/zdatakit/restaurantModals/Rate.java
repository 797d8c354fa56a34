/*
 * Holds a restaurant rating as Gson reads it: aggregate text, colours, vote count, status, rating
 * text and a message. Container wraps it under the response key. votes and status start at 0 and
 * message starts as the empty string, so a payload that omits those keys leaves these defaults in
 * place.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rate implements Serializable {


    @Expose
    @SerializedName("aggregate")
    public String aggregate;

    @Expose
    @SerializedName("rating_color")
    public String ratingColor;

    @Expose
    @SerializedName("updated_rating")
    public Double ratingInDouble;

    @Expose
    @SerializedName("votes")
    public int votes = 0;

    @Expose
    @SerializedName("status")
    public int status = 0;

    @Expose
    @SerializedName("rating_text")
    public String ratingText;

    @Expose
    @SerializedName("user_rating_color")
    public String userRatingColor;

    /**
     * Kept apart from ratingInDouble, which receives updated_rating. getRatingNumber reads only
     * this field, which starts at 0.
     */
    private double ratingNumber = 0;

    @Expose
    @SerializedName("message")
    public String message = "";

    public String getAggregate() {
        return aggregate;
    }

    public String getMessage() {
        return message;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public Double getRatingNumber() {
        return ratingNumber;
    }

    public String getRatingText() {
        return ratingText;
    }

    public int getStatus() {
        return status;
    }

    public String getUserRatingColor() {
        return userRatingColor;
    }

    public int getVotes() {
        return votes;
    }

    public void setAggregate(String aggregate) {
        this.aggregate = aggregate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    /**
     * The argument is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setRatingNumber(Double rating) {
        this.ratingNumber = rating;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserRatingColor(String userRatingColor) {
        this.userRatingColor = userRatingColor;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public static class Container implements Serializable{
        @Expose
        @SerializedName("response")
        public Rate resp = new Rate();



        /**
         * Packs status, message and the Rate itself into an array in that order, with status boxed
         * to an Integer. resp starts as an empty Rate, so a Container whose JSON has no response
         * key still yields {0, "", resp}.
         */
        public Object[] getResponse() {
            return new Object[]{this.resp.getStatus(), this.resp.getMessage(), this.resp};
        }

    }

}
