/*
 * Gson data holder for a status reply: status, message and title are read from JSON keys of the
 * same names, and ResponseWrapper holds one such reply under the "response" key.
 */
package com.application.zomato.red.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StatusResponse {
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("title")
    private String title;

    public final String getMessage() {
        return message;
    }

    public final String getTitle() {
        return title;
    }

    public final class ResponseWrapper {
        @Expose
        @SerializedName("response")
        private StatusResponse response;

        public final StatusResponse getResponse() {
            return response;
        }
    }
}
