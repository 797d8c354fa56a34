/*
 * Holds a block of header text and subtext with their colour strings, an image, short and full
 * body text and a deeplink, parsed from JSON by Gson. Only the deeplink, header text colour and
 * image have getters and setters; the other fields have no accessors.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZomatoSpecial implements Serializable {

    @Expose
    @SerializedName("header_text")
    private String headerText;

    @Expose
    @SerializedName("header_subtext")
    private String headerSubtext;

    /**
     * Colours are kept as raw strings with no parsing or checks here, so any format in the JSON is
     * passed through unchanged.
     */
    @Expose
    @SerializedName("header_text_color")
    private String headerTextColor;

    @Expose
    @SerializedName("header_subtext_color")
    private String headerSubtextColor;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("body_text_short")
    private String bodyTextShort;

    @Expose
    @SerializedName("body_text_full")
    private String bodyTextFull;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    public String getDeeplink() {
        return deeplink;
    }

    public String getHeaderTextColor() {
        return headerTextColor;
    }

    public String getImage() {
        return image;
    }

    /**
     * These setters overwrite parsed values with no checks, so null or an empty string is stored
     * exactly as given.
     */
    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setHeaderTextColor(String headerTextColor) {
        this.headerTextColor = headerTextColor;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
