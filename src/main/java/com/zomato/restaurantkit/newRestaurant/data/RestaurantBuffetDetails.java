/*
 * Holds a restaurant's buffet price, a taxes-extra flag and a detail text, with a static Container
 * for the "buffet_detail" wrapper key. The details text is stored as given and converted only when
 * read.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;

public class RestaurantBuffetDetails implements Serializable {

    @Expose
    @SerializedName("price")
    public String price = "";

    /**
     * Integer flag parsed from "taxes_extra_flag", starting at 0 when the key is absent.
     */
    @Expose
    @SerializedName("taxes_extra_flag")
    public int taxesExtra = 0;

    @Expose
    @SerializedName("detail")
    public String details = "";


    /**
     * Runs Strings.htmlToText on every call, so callers get plain text while setDetails and the
     * public field keep the raw markup.
     */
    public String getDetails() {
        return Strings.htmlToText(details);
    }

    public String getPrice() {
        return price;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("buffet_detail")
        public RestaurantBuffetDetails buffetDetails;

        public RestaurantBuffetDetails getBuffetDetails() {
            return buffetDetails;
        }

        public void setBuffetDetails(RestaurantBuffetDetails buffetDetails) {
            this.buffetDetails = buffetDetails;
        }
    }
}
