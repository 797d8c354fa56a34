/*
 * Top-level feedback payload bound from JSON: shared description, image, placeholder and
 * submitted-message strings, plus a list of RatingDetails entries. Only getters exist, so values
 * come from deserialisation alone.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

//Parent model class for Feedback
public class RatingParentModel implements Serializable {

    @Expose
    @SerializedName("feedback_description")
    private String feedbackDescription;
    /**
     * Each RatingDetails may carry its own placeholder and submitted message besides the shared
     * ones here.
     */
    @Expose
    @SerializedName("rating_details")
    private ArrayList<RatingDetails> ratingDetailsArrayList;
    /**
     * Bound from the camel-case key "feedbackImage", unlike the snake_case keys around it, so JSON
     * that sends "feedback_image" leaves this null.
     */
    @Expose
    @SerializedName("feedbackImage")
    private String feedbackImageUrl;
    @Expose
    @SerializedName("feedback_submitted_message")
    private String feedbackSubmittedText;
    @Expose
    @SerializedName("feedback_placeholder_text")
    private String feedbackPlaceholder;



    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getFeedbackImageUrl() {
        return feedbackImageUrl;
    }

    public String getFeedbackPlaceholder() {
        return feedbackPlaceholder;
    }

    public String getFeedbackSubmittedText() {
        return feedbackSubmittedText;
    }
    public ArrayList<RatingDetails> getRatingDetailsArrayList() {
        return ratingDetailsArrayList;
    }
}
