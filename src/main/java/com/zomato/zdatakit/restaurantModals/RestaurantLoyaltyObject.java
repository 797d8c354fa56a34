/*
 * A read-only loyalty badge from JSON, holding an image string and a title as a
 * TextAndColorObject. There are no setters, so both are null when their keys are absent.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantLoyaltyObject implements Serializable {

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("title")
    private TextAndColorObject title;

    public String getImage() {
        return image;
    }

    public TextAndColorObject getTitle() {
        return title;
    }
}
