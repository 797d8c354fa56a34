/*
 * Holds the text, description and numeric icon type that describe a booking request's status, as
 * Gson reads them from JSON.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingRequestStatus implements Serializable {
    @Expose
    @SerializedName("request_status_description")
    private String requestStatusDesc;

    /**
     * An int that Gson leaves at 0 when the key is absent; getRequestStatusIconType returns it
     * unchanged.
     */
    @Expose
    @SerializedName("request_status_icon_type")
    private int requestStatusIconType;

    @Expose
    @SerializedName("request_status_text")
    private String requestStatusText;

    public void setRequestStatusDesc(String requestStatusDesc) {
        this.requestStatusDesc = requestStatusDesc;
    }

    public void setRequestStatusIconType(int requestStatusIconType) {
        this.requestStatusIconType = requestStatusIconType;
    }

    public void setRequestStatusText(String requestStatusText) {
        this.requestStatusText = requestStatusText;
    }

    public String getRequestStatusDesc() {
        return requestStatusDesc;
    }

    public int getRequestStatusIconType() {
        return requestStatusIconType;
    }

    public String getRequestStatusText() {
        return requestStatusText;
    }


}
