/*
 * One selectable reason in a feedback form, with bound fields read from JSON. Its selection flag
 * carries no Gson annotations and is changed only through setSelection.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackReasons implements Serializable {
    /**
     * Despite its name, this field is bound from the "order" key, and getButtonText returns that
     * number.
     */
    @Expose
    @SerializedName("order")
    private int buttonText;

    @Expose
    @SerializedName("description")
    private String reasonDescription;

    @Expose
    @SerializedName("reason_id")
    private int reasonId;

    @Expose
    @SerializedName("type")
    private int reasonType;

    private boolean isSelection=false;
    public int getButtonText() {
        return buttonText;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public int getReasonId() {
        return reasonId;
    }

    public boolean isSelection() {
        return isSelection;
    }

    /**
     * True only for reason type 0, which is also what a missing "type" key leaves.
     */
    public boolean isReasonTypeNormal() {
        return reasonType == 0;
    }

    public void setSelection(boolean selection) {
        isSelection = selection;
    }
}
