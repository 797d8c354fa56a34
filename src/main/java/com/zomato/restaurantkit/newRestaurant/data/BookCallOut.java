/*
 * Gson-mapped, Serializable call-out with getters only, so its values come solely from
 * deserialization and are null when a key is missing.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookCallOut implements Serializable {
    @Expose
    @SerializedName("button_text")
    private String buttonText;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Read from the heading key, not from title.
     */
    @Expose
    @SerializedName("heading")
    private String title;

    public String getButtonText() {
        return buttonText;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
