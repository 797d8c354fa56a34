package com.application.zomato.data.googleDistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A distance of a distance-matrix element: display text and metres.
 */
public class Distance {

    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("value")
    private Integer value;

    public String getText() {
        return text;
    }

    public Integer getValue() {
        return value;
    }
}
