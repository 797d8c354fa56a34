/*
 * Gson model of a rating submission reply; ResponseWrapper matches the outer JSON object whose
 * "response" key holds the status, message and aerobar_response fields.
 */
package com.application.zomato.red.nitro.goldRating.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class GoldRatingResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("aerobar_response")
    private String aerobarResponse;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Inner class, so in Java terms each wrapper belongs to an enclosing GoldRatingResponse;
     * GoldRatingApi.postPath returns this type.
     */
    public final class ResponseWrapper {

        @Expose
        @SerializedName("response")
        private GoldRatingResponse response;

        public GoldRatingResponse getResponse() {
            return response;
        }
    }
}
