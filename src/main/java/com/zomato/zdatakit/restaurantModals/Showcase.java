package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promotional showcase: title, description and an action button that opens url.
 * actionButtonColor is hex without '#'.
 */
public class Showcase implements Serializable {
    @Expose
    @SerializedName("showcase_title")
    public String showcaseTitle;

    @Expose
    @SerializedName("showcase_description")
    public String showcaseDescription;

    @Expose
    @SerializedName("action_button_text")
    public String actionButtonText;

    @Expose
    @SerializedName("action_button_color")
    public String actionButtonColor;

    @Expose
    @SerializedName("url")
    public String url;
}
