/*
 * Read-only description of one feedback button bound from JSON: an action code, button colour,
 * image, label text, display order and text colour. There are no setters, so values come only from
 * deserialisation. The int fields default to 0 when their keys are missing.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackButton implements Serializable {

    @Expose
    @SerializedName("button_action")
    private int buttonAction;

    @Expose
    @SerializedName("button_color")
    private String buttonColor;

    @Expose
    @SerializedName("button_image")
    private String buttonImage;

    @Expose
    @SerializedName("button_text")
    private String buttonText;

    @Expose
    @SerializedName("order")
    private int order;

    @Expose
    @SerializedName("text_color")
    private String textColor;

    public int getButtonAction() {
        return buttonAction;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getOrder() {
        return order;
    }

    public String getTextColor() {
        return textColor;
    }
}
