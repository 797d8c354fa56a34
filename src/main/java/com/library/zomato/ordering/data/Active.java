/*
 * Holds one styled label read from JSON: its text plus background, border and text colours, each
 * kept as the raw string the server sent. Serializable lets the object travel inside Bundles or
 * Intents.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Active implements Serializable {

    @Expose
    @SerializedName("bg_color")
    private String bgColor;
    @Expose
    @SerializedName("border_color")
    private String borderColor;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("txt_color")
    private String txtColor;

    public String getBgColor() {
        return bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getText() {
        return text;
    }

    public String getTxtColor() {
        return txtColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }

}
