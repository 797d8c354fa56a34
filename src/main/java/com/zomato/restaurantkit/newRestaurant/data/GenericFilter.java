/*
 * Maps a filter's "text" and "image_url" JSON keys to public fields, read either directly or
 * through the two getters.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenericFilter implements Serializable {

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("image_url")
    public String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    public String getText() {
        return text;
    }
}
