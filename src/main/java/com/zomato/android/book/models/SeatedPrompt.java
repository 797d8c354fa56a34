/*
 * Carries a feedback prompt from JSON: a description, an emoji string and a list of FeedbackButton
 * entries. Gson fills it by the keys in @SerializedName, or the three-argument constructor and
 * setters build it directly. Every accessor is a plain get or set with no checks.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeatedPrompt implements Serializable {

    @Expose
    @SerializedName("feedback_description")
    private String feedbackDescription;

    @Expose
    @SerializedName("feedback_emoji")
    private String feedbackEmoji;

    /**
     * Null until JSON or a caller sets it; an absent "feedback_buttons" key leaves it null rather
     * than an empty list.
     */
    @Expose
    @SerializedName("feedback_buttons")
    private List<FeedbackButton> feedbackButtons = null;

    public List<FeedbackButton> getFeedbackButtons() {
        return feedbackButtons;
    }

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getFeedbackEmoji() {
        return feedbackEmoji;
    }

    public void setFeedbackButtons(List<FeedbackButton> feedbackButtons) {
        this.feedbackButtons = feedbackButtons;
    }

    public void setFeedbackDescription(String feedbackDescription) {
        this.feedbackDescription = feedbackDescription;
    }

    public void setFeedbackEmoji(String feedbackEmoji) {
        this.feedbackEmoji = feedbackEmoji;
    }

    public SeatedPrompt(String feedbackDescription, String feedbackEmoji, List<FeedbackButton> feedbackButtons) {
        this.feedbackDescription = feedbackDescription;
        this.feedbackEmoji = feedbackEmoji;
        this.feedbackButtons = feedbackButtons;
    }

    public SeatedPrompt(){
    }
}
