/*
 * Gson model for a body whose "response" key holds a StatusMessage; @Expose keeps it readable by
 * Expose-only Gson instances.
 */
package com.zomato.commons.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ResponseWrapper {

    @Expose
    @SerializedName("response")
    private StatusMessage response;

    public ResponseWrapper() {
    }

    public final StatusMessage getResponse() {
        return this.response;
    }
}
