/*
 * Gson-mapped, Serializable featured-menu logo with a title, a text, an image URL, an image size
 * and a deeplink, exposed through getters.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeaturedMenuLogo implements Serializable {
    @Expose
    @SerializedName("title")
    public String title;

    /**
     * Read from the description key and returned by getText.
     */
    @Expose
    @SerializedName("description")
    private String text;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    /**
     * Width and height are ints that default to 0 when the payload omits them, so a missing size
     * reads as 0.
     */
    @Expose
    @SerializedName("image_width")
    public int width;

    @Expose
    @SerializedName("image_height")
    public int height;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    public String getDeeplink() {
        return deeplink;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

}
