package com.application.zomato.user.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;

/**
 * A footer line under a profile date field, for one state of the field ("state1" before a date is
 * picked, "state2" after).
 */
public class DateFooterData implements Serializable {

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("data")
    private TextData data;

    public String getState() {
        return state;
    }

    public TextData getData() {
        return data;
    }
}
