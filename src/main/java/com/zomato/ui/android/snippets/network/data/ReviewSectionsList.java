/*
 * Gson model wrapping the review_section array of ReviewSection objects.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReviewSectionsList implements Serializable{

    /**
     * This field is public and settable. It is null when the JSON has no review_section key, and
     * getReviewSections returns it unchanged.
     */
    @Expose
    @SerializedName("review_section")
    public List<ReviewSection> reviewSections;

    public List<ReviewSection> getReviewSections() {
        return reviewSections;
    }

    public void setReviewSections(List<ReviewSection> reviewSections) {
        this.reviewSections = reviewSections;
    }
}
