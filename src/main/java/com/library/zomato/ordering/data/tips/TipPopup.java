/*
 * Holds the four strings of a tip popup, read by Gson from the JSON keys in @SerializedName: a
 * title, a message, and the labels for a continue button and a choose-another button. Each field
 * has a plain getter and setter with no checks. Any field may be null when its key is absent.
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipPopup {

    @Expose
    @SerializedName("choose_another_button")
    private String chooseAnotherButton;
    @Expose
    @SerializedName("continue_button")
    private String continueButton;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("title")
    private String title;

    public String getChooseAnotherButton() {
        return chooseAnotherButton;
    }

    public String getContinueButton() {
        return continueButton;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setChooseAnotherButton(String chooseAnotherButton) {
        this.chooseAnotherButton = chooseAnotherButton;
    }

    public void setContinueButton(String continueButton) {
        this.continueButton = continueButton;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
