/*
 * Holds the fire-safety block of a restaurant response as Gson maps it from JSON keys prefixed
 * "fire_safety_", plus an icon and a nested documents entry. Getters read the values, and the
 * three text fields can be overwritten by setters.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FireSafety implements Serializable {
    @Expose
    @SerializedName("fire_safety_description")
    private String description;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("fire_safety_link_text")
    private String linkText;

    @Expose
    @SerializedName("fire_safety_title")
    private String title;

    /**
     * The documents entry reuses RestaurantMenuType, so its pages arrive in the same "pages"
     * container shape as a menu.
     */
    @Expose
    @SerializedName("documents")
    private RestaurantMenuType documents;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
