/*
 * Holds a profile picture's large and thumbnail image strings and a thumb_exists flag parsed by
 * Gson, exposed both as public fields and through getters.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfilePic implements Serializable {

    @Expose
    @SerializedName("large")
    public String large;

    @Expose
    @SerializedName("thumb")
    public String thumb;

    /**
     * A primitive boolean, so it reads false when the key is absent.
     */
    @Expose
    @SerializedName("thumb_exists")
    public boolean thumbExists;

    public String getLarge() {
        return large;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isThumbExists() {
        return thumbExists;
    }

    public void setLarge(String large) {
        this.large = large;
    }

}
