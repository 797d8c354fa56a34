/*
 * Gson model holding the "status" and "message" strings of a response; both are @Expose, so
 * Expose-only Gson instances fill them.
 */
package com.zomato.commons.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StatusMessage {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;

    public StatusMessage() {
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getStatus() {
        return this.status;
    }

}
