/*
 * Describes a special event as parsed: show and navigation flags, a navigation URL, title and tag
 * texts with their colours, a background colour and an image URL. Every string starts empty and
 * both flags start false, so a payload missing a key yields those defaults instead of null.
 * Getters and setters cover the display strings only.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialEvent implements Serializable {

    @Expose
    @SerializedName("show")
    private boolean showEvent = false;

    @Expose
    @SerializedName("navigation")
    private boolean navigationEnabled = false;

    @Expose
    @SerializedName("navigation_url")
    private String navigationUrl = "";

    /**
     * The colour fields hold strings as received from the payload; this class does not check their
     * format, and the setters overwrite them as given.
     */
    @Expose
    @SerializedName("title_text_color")
    private String titleColor = "";

    @Expose
    @SerializedName("background_color")
    private String backgroundColor = "";

    @Expose
    @SerializedName("tag_text_color")
    private String tagTextColor = "";

    @Expose
    @SerializedName("tag_background_color")
    private String tagBackgroundColor = "";

    @Expose
    @SerializedName("tag_text")
    private String tagText = "";

    @Expose
    @SerializedName("title_text")
    private String titleText = "";

    @Expose
    @SerializedName("image_url")
    private String imageUrl = "";

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTagText() {
        return tagText;
    }

    public String getTagTextColor() {
        return tagTextColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setTagTextColor(String tagTextColor) {
        this.tagTextColor = tagTextColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
