/*
 * Holds a rating as Gson maps it, keeping the aggregate rating and vote count as strings that
 * getters convert or filter on read. Int flags count as true only at 1. The custom text,
 * background and tooltip default to "", so they read as empty rather than null when their keys are
 * absent.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.atomiclib.data.RatingData;

import java.io.Serializable;

public class UserRating implements Serializable {
    @Expose
    @SerializedName("rating")
    public double rating = 0.0d;

    /**
     * Kept as a string; getAggregateRatingNumber parses it here, and Wishlistitem parses it
     * directly.
     */
    @Expose
    @SerializedName("aggregate_rating")
    public String aggregateRating = "0";

    @Expose
    @SerializedName("rating_text")
    public String ratingText = "";

    @Expose
    @SerializedName("rating_color")
    public String ratingColor = "";

    @Expose
    @SerializedName("votes")
    public String votes = "0";

    /**
     * Only 1 makes hasFakeReviewsFlag true; 0, 2 or any other value gives false.
     */
    @Expose
    @SerializedName("has_fake_reviews")
    public int hasFakeReviews = 0;

    public boolean hasFakeReviewsFlag() {
        return this.hasFakeReviews == 1;
    }

    @Expose
    @SerializedName("color")
    public RatingColorData colorData;

    @Expose
    @SerializedName("timestamp")
    public Long timestamp;

    @Expose
    @SerializedName("rating_obj")
    private RatingData ratingObject;

    @Expose
    @SerializedName("custom_rating_text")
    private String customRatingText = "";

    @Expose
    @SerializedName("custom_rating_text_background")
    private String customRatingColor = "";

    @Expose
    @SerializedName("rating_tool_tip")
    private String ratingTooltip = "";

    public String getAggregateRating() {
        return this.aggregateRating;
    }

    /**
     * Parses aggregateRating, so "4.3" gives 4.3. A string that is not a number, such as "abc", is
     * reported through CrashReporter, and the method returns 0.0 instead of throwing.
     */
    public double getAggregateRatingNumber() {
        double aggRating = 0.0d;
        try {
            aggRating = Double.valueOf(this.aggregateRating).doubleValue();
        } catch (NumberFormatException e) {
            CrashReporter.logException(e);
        }
        return aggRating;
    }

    public RatingColorData getColorData() {
        return this.colorData;
    }

    public String getCustomRatingColor() {
        return this.customRatingColor;
    }

    public String getCustomRatingText() {
        return this.customRatingText;
    }

    public double getRating() {
        return this.rating;
    }

    public String getRatingColor() {
        return this.ratingColor;
    }

    public RatingData getRatingObject() {
        return this.ratingObject;
    }

    public String getRatingText() {
        return this.ratingText;
    }

    public String getRatingTooltip() {
        return this.ratingTooltip;
    }

    /**
     * Turns an empty votes string into null, while getVotes returns the field as stored, so
     * callers of this one can test for null alone.
     */
    public String getRatingVotes() {
        if (this.votes == null || this.votes.isEmpty()) {
            return null;
        }
        return this.votes;
    }

    /**
     * Unboxes timestamp, so a timestamp must have been set or deserialized first; getTimestamp
     * returns the boxed value and allows null.
     */
    public long getTimeStamp() {
        return this.timestamp.longValue();
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public String getVotes() {
        return this.votes;
    }

    public void setAggregateRating(String aggregateRating) {
        this.aggregateRating = aggregateRating;
    }

    public void setColorData(RatingColorData colorData) {
        this.colorData = colorData;
    }

    public void setCustomRatingColor(String customRatingColor) {
        this.customRatingColor = customRatingColor;
    }

    public void setCustomRatingText(String customRatingText) {
        this.customRatingText = customRatingText;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public void setRatingTooltip(String ratingTooltip) {
        this.ratingTooltip = ratingTooltip;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    /**
     * Returns a constant 0 and reads no field.
     */
    public int getUrbanspoonStatus() {
        return 0;
    }
}
