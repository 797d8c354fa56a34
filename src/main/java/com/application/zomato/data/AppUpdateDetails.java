/*
 * Gson model for an app update prompt: a title, description, URL and two button labels. Two
 * integer flags from the JSON are exposed as booleans.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppUpdateDetails implements Serializable {

    @SerializedName("title")
    @Expose
    public String updatePromptTitle;

    @SerializedName("description")
    @Expose
    public String updatePromptMessage;

    @SerializedName("positive_button_url")
    @Expose
    public String updateUrl;

    @SerializedName("positive_button_label")
    @Expose
    public String positiveButtonLabel;

    @SerializedName("negative_button_label")
    @Expose
    public String negativeButtonLabel;

    /**
     * Gson fills these ints from "is_hard_blocker" and "show_prompt"; a missing key leaves them at
     * 0.
     */
    @SerializedName("is_hard_blocker")
    @Expose
    public int isHardBlocker;

    @SerializedName("show_prompt")
    @Expose
    public int isUpdateAvailable;

    public String getNegativeButtonLabel() {
        return negativeButtonLabel;
    }

    public String getPositiveButtonLabel() {
        return positiveButtonLabel;
    }

    public String getUpdatePromptMessage() {
        return updatePromptMessage;
    }

    public String getUpdatePromptTitle() {
        return updatePromptTitle;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    /**
     * Only the value 1 counts as true; 0, 2, or a missing key give false.
     */
    public boolean isUpdateAvailable() {
        return isUpdateAvailable == 1;
    }

    /**
     * Same rule as isUpdateAvailable: only isHardBlocker equal to 1 asks for the blocking prompt.
     */
    public boolean shouldShowHardBlocker() {
        return isHardBlocker == 1;
    }

}
