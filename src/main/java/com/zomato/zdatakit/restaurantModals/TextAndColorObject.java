package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A text with its colour (a colour string, parsed by the view that shows it), as the server sends
 * it.
 */
public class TextAndColorObject implements Serializable {

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("color")
    @Expose
    private String color;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
