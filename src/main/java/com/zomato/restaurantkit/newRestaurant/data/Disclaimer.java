/*
 * Gson-mapped, Serializable disclaimer holding a title, a subtitle, their colours and an image,
 * all as strings that stay null when absent from the payload and can be replaced by setters.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Disclaimer implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("title_color")
    private String titleColor;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Colour values are kept as raw strings; nothing here parses or validates them.
     */
    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;

    /**
     * Filled from the image key; the string the payload supplies is stored unchanged.
     */
    @Expose
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
