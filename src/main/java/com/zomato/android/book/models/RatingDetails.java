/*
 * Feedback settings for one rating value bound from JSON: the rating, question, notice,
 * description, placeholder, submitted message and image, plus the list of FeedbackReasons to
 * offer. Three int flags arrive as numbers and are exposed as booleans. There are no setters, so
 * all values come from deserialisation.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RatingDetails implements Serializable{
    @Expose
    @SerializedName("rating")
    private int rating;

    @Expose
    @SerializedName("feedback_question")
    private String ratingFeedbackQuestion;

    @Expose
    @SerializedName("feedback_notice")
    private String ratingFeedbackNotice;

    /**
     * Read through getShowReasons, which is true only for exactly 1; a missing key leaves 0 and
     * gives false, and a value such as 2 also gives false.
     */
    @Expose
    @SerializedName("show_reasons")
    private int showReasons;

    /**
     * Same rule through getMultipleSelection: only 1 means multiple reasons may be chosen.
     */
    @Expose
    @SerializedName("is_multiple_selection")
    private int multipleSelection;

    @Expose
    @SerializedName("feedback_description")
    private String ratingFeedbackDescription;

    @Expose
    @SerializedName("feedback_reasons")
    private ArrayList<FeedbackReasons> feedbackReasons;

    @Expose
    @SerializedName("feedback_placeholder_text")
    private String feedbackPlaceholder;

    @Expose
    @SerializedName("feedback_submitted_message")
    private String feedbackSubmittedMessage;

    @Expose
    @SerializedName("feedback_image")
    private String ratingFeedbackImage;

    /**
     * Same rule through isReasonMandatory; 0, an absent key or any number other than 1 means not
     * mandatory.
     */
    @Expose
    @SerializedName("is_reason_mandatory")
    private int reasonMandatory;

    public String getFeedbackPlaceholder() {
        return feedbackPlaceholder;
    }

    public ArrayList<FeedbackReasons> getFeedbackReasons() {
        return feedbackReasons;
    }

    public String getFeedbackSubmittedMessage() {
        return feedbackSubmittedMessage;
    }

    public boolean getMultipleSelection() {
        return multipleSelection == 1;
    }

    public int getRating() {
        return rating;
    }

    public String getRatingFeedbackDescription() {
        return ratingFeedbackDescription;
    }

    public String getRatingFeedbackImage() {
        return ratingFeedbackImage;
    }

    public String getRatingFeedbackNotice() {
        return ratingFeedbackNotice;
    }

    public String getRatingFeedbackQuestion() {
        return ratingFeedbackQuestion;
    }

    public boolean getShowReasons() {
        return showReasons == 1;
    }

    public boolean isReasonMandatory() {
        return reasonMandatory == 1;
    }

}
