/*
 * Holds a JSON message block: the copy text, a sub-description, and a button's text, colour and
 * description. Gson maps each field from the key in its @SerializedName, while the setters and the
 * five-argument constructor let code build one by hand.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response implements Serializable {

    @Expose
    @SerializedName("button_text")
    private String buttonText;

    @Expose
    @SerializedName("button_color")
    private String buttonColor;

    @Expose
    @SerializedName("copy")
    private String copy;

    @Expose
    @SerializedName("sub_description")
    private String subDescription;

    @Expose
    @SerializedName("button_description")
    private String buttonDescription;

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonDescription() {
        return buttonDescription;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCopy() {
        return copy;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setButtonDescription(String buttonDescription) {
        this.buttonDescription = buttonDescription;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    /**
     * Parameters come in the order copy, buttonText, buttonColor, subDescription,
     * buttonDescription, which differs from the field order, so callers must match arguments by
     * name. Since all five are Strings, a swapped pair still compiles.
     */
    public Response(String copy, String buttonText, String buttonColor, String subDescription, String buttonDescription) {
        this.buttonText = buttonText;
        this.buttonColor = buttonColor;
        this.copy = copy;
        this.subDescription = subDescription;
        this.buttonDescription = buttonDescription;
    }

    /**
     * Leaves every field null until the setters or Gson fill them.
     */
    public Response() {
    }
}
