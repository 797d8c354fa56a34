/*
 * Represents one menu page with a thumbnail URL and a full URL, both public fields that can also
 * be read and written through accessors. Container maps the JSON page key to a single
 * RestaurantMenu.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantMenu implements Serializable {

    @Expose
    @SerializedName("thumb_url")
    public String thmubUrl;

    @Expose
    @SerializedName("url")
    public String url;

    public String getThmubUrl() {
        return thmubUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setThmubUrl(String thmubUrl) {
        this.thmubUrl = thmubUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Unwrap it with getRestaurantMenu, which returns null when the JSON had no page key.
     */
    public static class Container implements Serializable{

        @Expose
        @SerializedName("page")
        public RestaurantMenu restaurantMenu;

        public RestaurantMenu getRestaurantMenu() {
            return restaurantMenu;
        }

        public void setRestaurantMenu(RestaurantMenu restaurantMenu) {
            this.restaurantMenu = restaurantMenu;
        }
    }
}
