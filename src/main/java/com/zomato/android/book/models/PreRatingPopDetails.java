/*
 * Read-only popup content bound from JSON: a list of FeedbackButton entries plus description,
 * emoji and image strings. With no setters, values come only from deserialisation. feedbackButtons
 * stays null when its key is absent, and the getter hands back that same list object.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PreRatingPopDetails implements Serializable {

    @Expose
    @SerializedName("feedback_buttons")
    private ArrayList<FeedbackButton> feedbackButtons;

    @Expose
    @SerializedName("feedback_description")
    private String feedbackDescription;

    @Expose
    @SerializedName("feedback_emoji")
    private String feedbackEmoji;

    @Expose
    @SerializedName("feedback_image")
    private String feedbackImageUrl;

    public ArrayList<FeedbackButton> getFeedbackButtons() {
        return feedbackButtons;
    }

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getFeedbackEmoji() {
        return feedbackEmoji;
    }

    public String getFeedbackImageUrl() {
        return feedbackImageUrl;
    }
}
