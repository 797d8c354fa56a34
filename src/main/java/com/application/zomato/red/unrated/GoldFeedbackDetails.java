/*
 * Holds the gold rating page's texts and its selectable reasons as Gson reads them from JSON.
 * Container matches the reply's top-level "response" object and hands out the details inside it.
 */
package com.application.zomato.red.unrated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Texts and reasons of the gold rating page, fetched from the feedback config's path.
 */
public class GoldFeedbackDetails implements Serializable {

    /**
     * reviewTitle is the only public field and is read directly; the other fields are read through
     * getters.
     */
    @Expose
    @SerializedName("review_title")
    public String reviewTitle;

    @Expose
    @SerializedName("display_text")
    private String displayText;

    @Expose
    @SerializedName("feedback_text")
    private String feedbackText;

    @Expose
    @SerializedName("what_went_wrong")
    private String whatWentWrong;

    /**
     * Stays null when the reply has no feedback_reasons key, so callers get null rather than an
     * empty list.
     */
    @Expose
    @SerializedName("feedback_reasons")
    private ArrayList<GoldFeedbackReason> goldFeedbackReasons;

    public String getDisplayText() {
        return displayText;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public String getWhatWentWrong() {
        return whatWentWrong;
    }

    public ArrayList<GoldFeedbackReason> getGoldFeedbackReasons() {
        return goldFeedbackReasons;
    }

    /**
     * JSON wrapper of the reply: {"response": {...}}.
     */
    public static class Container implements Serializable {
        /**
         * Null when the JSON has no "response" object.
         */
        @Expose
        @SerializedName("response")
        private GoldFeedbackDetails response;

        public GoldFeedbackDetails getResponse() {
            return response;
        }
    }
}
