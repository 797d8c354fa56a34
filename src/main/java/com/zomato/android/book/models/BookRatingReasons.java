/*
 * Gson model of one rating reason with its id, text, rating and no-show flag, plus a local
 * selection state the UI toggles.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookRatingReasons implements Serializable {
    @Expose
    @SerializedName("description")
    private String description;
    private boolean isSelected = false;
    @Expose
    @SerializedName("no_show")
    private Integer noShow;
    @Expose
    @SerializedName("rating")
    private Integer rating;
    @Expose
    @SerializedName("reason_id")
    private Integer reason_id;

    public String getDescription() {
        return this.description;
    }

    public boolean getNoShow() {
        // Only 1 counts as a no-show; a missing no_show value throws NullPointerException when
        // unboxed.
        return this.noShow.intValue() == 1;
    }

    public Integer getRating() {
        return this.rating;
    }

    public Integer getReasonID() {
        return this.reason_id;
    }

    public boolean getSelection() {
        return this.isSelected;
    }

    public void setSelection(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
