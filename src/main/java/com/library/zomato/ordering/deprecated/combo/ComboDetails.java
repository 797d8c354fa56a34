/*
 * Gson-mapped header data for a combo: a cover image string, a styled title and subtitle, and
 * nested review-screen and group-navigation details. Each field is read from the JSON key named in
 * its @SerializedName, and any key missing from the payload leaves that field null. The class is
 * Serializable, and Java serialization of an instance works only if every nested object it holds
 * is Serializable too.
 */
package com.library.zomato.ordering.deprecated.combo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.tips.ReviewScreenDetails;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.io.Serializable;

public class ComboDetails implements Serializable  {
    /**
     * Held as the raw "cover_img" string, with no check that it is non-empty or well-formed.
     */
    @Expose
    @SerializedName("cover_img")
    private String coverImg;
    @Expose
    @SerializedName("subtitle")
    private TextAndColorObject subtitle;
    @Expose
    @SerializedName("title")
    private TextAndColorObject title;
    @Expose
    @SerializedName("review_screen_details")
    private ReviewScreenDetails reviewScreenDetails;
    /**
     * Filled from "group_navigation_details" and null when that key is absent, so callers of
     * getGroupNavigationDetails must check for null.
     */
    @Expose
    @SerializedName("group_navigation_details")
    private GroupNavigationDetails groupNavigationDetails;

    public String getCoverImg() {
        return coverImg;
    }

    public GroupNavigationDetails getGroupNavigationDetails() {
        return groupNavigationDetails;
    }

    public ReviewScreenDetails getReviewScreenDetails() {
        return reviewScreenDetails;
    }

    public TextAndColorObject getSubtitle() {
        return subtitle;
    }

    public TextAndColorObject getTitle() {
        return title;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setGroupNavigationDetails(GroupNavigationDetails groupNavigationDetails) {
        this.groupNavigationDetails = groupNavigationDetails;
    }

    public void setReviewScreenDetails(ReviewScreenDetails reviewScreenDetails) {
        this.reviewScreenDetails = reviewScreenDetails;
    }

    public void setSubtitle(TextAndColorObject subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(TextAndColorObject title) {
        this.title = title;
    }
}
